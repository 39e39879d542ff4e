/*
 * Receives the id of the account the user has chosen from the list.
 */
package co.galtefen.alsma.presentation.fragment.auth.accounts;

public interface AccountSelectedCallback {
    void onAccountSelected(String selectedAccountId);
}
