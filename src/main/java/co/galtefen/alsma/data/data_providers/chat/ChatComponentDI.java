/*
 * Dagger singleton component built from ChatModuleDI that injects ChatDataProvider's fields.
 */
package co.galtefen.alsma.data.data_providers.chat;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ChatModuleDI.class})
public interface ChatComponentDI {
    void inject(ChatDataProvider provider);
}
