/*
 * Cart row model whose IIdentifiable id lets diffs and expansion restoring match rows.
 */
package co.galtefen.alsma.presentation.adapter.marketplace

import co.galtefen.alsma.data.model.IIdentifiable

interface ShoppingCartViewModel : IIdentifiable
