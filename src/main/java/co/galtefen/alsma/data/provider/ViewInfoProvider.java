/*
 * Empty implementation of IViewInfoProvider that adds no members or behavior.
 */
package co.galtefen.alsma.data.provider;

import co.galtefen.alsma.interactor.IViewInfoProvider;

public class ViewInfoProvider implements IViewInfoProvider {
}
