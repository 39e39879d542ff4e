/*
 * Builds a Dagger component that injects the dependencies of a ChatDataProvider from a
 * ChatModuleDI. The Builder must be given a module before build(). initialize then wraps each
 * module factory in DoubleCheck, so the API source, the local source and the emoji handler are
 * each created once per component and shared by every inject call.
 */
package co.galtefen.alsma.data.data_providers.chat;

import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChatComponentDI implements ChatComponentDI
{
	private Provider<ChatApiDataSource> provideApiDataSourceProvider;
	private Provider<ChatLocalDataSource> provideLocalDataSourceProvider;
	private Provider<EmojiHandler> provideEmojiHandlerlDataSourceProvider;

	private MembersInjector<ChatDataProvider> chatDataProviderMembersInjector;

	private DaggerChatComponentDI(Builder builder)
	{
		initialize(builder);
	}

	public static Builder builder()
	{
		return new Builder();
	}

	private void initialize(final Builder builder)
	{
		this.provideApiDataSourceProvider = DoubleCheck.provider(ChatModuleDI_ProvideApiDataSourceFactory.create(builder.chatModuleDI));

		this.provideLocalDataSourceProvider = DoubleCheck.provider(ChatModuleDI_ProvideLocalDataSourceFactory.create(builder.chatModuleDI));

		this.provideEmojiHandlerlDataSourceProvider = DoubleCheck.provider(ChatModuleDI_ProvideEmojiHandlerlDataSourceFactory.create(builder.chatModuleDI));

		this.chatDataProviderMembersInjector = ChatDataProvider_MembersInjector.create(provideApiDataSourceProvider, provideLocalDataSourceProvider,
		                                                                               provideEmojiHandlerlDataSourceProvider);
	}

	@Override public void inject(ChatDataProvider chatDataProvider)
	{
		chatDataProviderMembersInjector.injectMembers(chatDataProvider);
	}

	public static final class Builder
	{
		private ChatModuleDI chatModuleDI;

		private Builder()
		{
		}

		public ChatComponentDI build()
		{
			// A missing module is reported here as an IllegalStateException rather than failing
			// later inside initialize, which reads builder.chatModuleDI for every factory.
			if (chatModuleDI == null)
			{
				throw new IllegalStateException(ChatModuleDI.class.getCanonicalName() + " must be set");
			}
			return new DaggerChatComponentDI(this);
		}

		public Builder chatModuleDI(ChatModuleDI chatModuleDI)
		{
			// checkNotNull rejects null when the module is set, so the check in build only catches
			// a builder whose setter was never called.
			this.chatModuleDI = Preconditions.checkNotNull(chatModuleDI);
			return this;
		}
	}
}
