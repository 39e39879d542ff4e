/*
 * Describes a form shown inside a dialog. provideView swaps in this call's pass-through filters,
 * then picks one of two fragments. The application mode selection view gets its own dialog
 * fragment built from the view type alone. Every other name gets a dialog content fragment driven
 * by a configuration. That configuration creates a forms presenter on first attach and gives it a
 * new toolbar handler when the layout manager is built.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import co.galtefen.R;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.FormViewExploreResponse;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.FormsPresenter;
import co.galtefen.alsma.presentation.controllers.IPresenter;
import co.galtefen.alsma.presentation.fragment.content.layout.FormsLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.dialog.DialogConfiguration;
import co.galtefen.alsma.presentation.fragment.dialog.DialogContentFragment;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.fragment.universal.AppModeDialogFragment;
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

import rx.SingleSubscriber;

public class DialogViewViewType extends BaseViewType<FormViewExploreResponse> {
	public static final String NAME = "dialog_view";

	@Override
	public Fragment provideView(Parameters parameters, final SingleSubscriber<Boolean> subscriber) {
		// Pass-through filters from the previous call are replaced in the shared filter list.
		replaceAddedFilters(parameters.getPassThroughFilters());
		// The name check decides the fragment: for the mode selection dialog the parameters are
		// not passed on, only this view type.
		if (getViewSymbolicName().equals("application_mode_selection_dialog")) {
			return AppModeDialogFragment.newInstance(this);
		} else {
			return DialogContentFragment.newInstance(new ConfigurationImpl(this, parameters));
		}
	}

	/**
	 * Dialog-side configuration keeping the view type and parameters until the presenter is
	 * created on attach.
	 */
	private static class ConfigurationImpl extends DialogConfiguration {
		private IViewType<?> mViewType;
		private FormsPresenter mPresenter;
		private Parameters mParameters;


		public ConfigurationImpl(IViewType<?> viewType, Parameters parameters) {
			mViewType = viewType;
			mParameters = parameters;
		}

		@Override
		public String getScreenName() {
			// The screen name comes from the view type's symbolic name, so every dialog of one
			// view shares it.
			return mViewType.getViewSymbolicName();
		}

		@Override
		public IPresenter getPresenter() {
			return mPresenter;
		}

		@Override
		public Dialog provideDialog(Context context) {
			// Each call builds a new Dialog themed with the content dialog style.
			return new Dialog(context, R.style.ContentDialogStyle);
		}

		@Override
		protected BaseEventsHandler getEventsHandler() {
			// Returns no events handler; form events go through the presenter.
			return null;
		}

		@Override
		protected LayoutManager initLayoutManager(Context context) {
			// Uses mPresenter, so it must run after an onAttach has created the presenter, or it
			// throws a NullPointerException. The toolbar handler goes to the presenter, not to the
			// layout manager.
			FormsLayoutManager layoutManager = new FormsLayoutManager();
			ToolbarHandler toolbarHandler = provideToolbarHandler();
			mPresenter.setToolbarHandler(toolbarHandler);
			return layoutManager;
		}


		/**
		 * Builds a fresh forms presenter from the stored view type and parameters; callers guard
		 * it so it runs once.
		 */
		private FormsPresenter providePresenter() {
			return new FormsPresenter(mViewType, mParameters);
		}

		@Override
		public void onAttach(Context context, ScreenComponent component, IExplorableRouter router) {
			// Either attach variant creates the presenter on first use, and later attaches reuse
			// it.
			if (mPresenter == null) {
				mPresenter = providePresenter();
			}
			mPresenter.onAttach(context, component, router);
		}

		@Override
		public void onAttach(Fragment fragment, ScreenComponent component, IExplorableRouter router) {
			if (mPresenter == null) {
				mPresenter = providePresenter();
			}
			mPresenter.onAttach(fragment, component, router);
		}

		/**
		 * Builds a form view provider with only the events handler set and every other argument
		 * null.
		 */
		protected FormViewProvider provideFormViewProvider(IFormEventsHandler eventsHandler) {
			return new FormViewProvider(eventsHandler, null, null, null, null);
		}

		private ToolbarHandler provideToolbarHandler() {
			return new ToolbarHandlerImpl();
		}

		private ToolbarLayoutManager.ToolbarConfiguration provideToolbarConfiguration(ToolbarHandler handler, ToolbarLayoutManager.ToolbarStyle style) {
			// The configuration is built from the given style with its flag set to false.
			return new ToolbarLayoutManager.ToolbarConfiguration(style, false);
		}

		@Override
		public IExplorableRouter provideRouter() {
			// The presenter doubles as the router.
			return mPresenter;
		}

		@Override
		public IViewType getViewType() {
			return mViewType;
		}
	}

	@Override
	public Class<FormViewExploreResponse> provideExploreResponseClass() {
		return FormViewExploreResponse.class;
	}

	@Override
	public boolean canContainEdit() {
		return false;
	}

	@Override
	public boolean isMultiLingual(ViewState state) {
		return true;
	}
}
