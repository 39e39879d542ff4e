/*
 * Abstract base for activities that act as explorable containers; it adds no members.
 */
package co.galtefen.alsma.presentation.activity;

import co.galtefen.alsma.presentation.activity.base.GoogleServicesDependedActivity;
import co.galtefen.alsma.presentation.router.IExplorableContainer;

public abstract class ContentActivity extends GoogleServicesDependedActivity implements IExplorableContainer {

}
