/*
 * Supplies the users from which a discussion board is built.
 */
package co.galtefen.alsma.data.provider.discussion_board

import co.galtefen.alsma.data.models.AlsmUser

public interface UsersProvider {
    fun provideUsers() : Collection<AlsmUser>
}
