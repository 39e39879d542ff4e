/*
 * Class with no fields or methods, so it carries no state or behavior.
 */
package co.galtefen.alsma.interactor.discussion_board;

public class DiscussionBoardInteractor {
}
