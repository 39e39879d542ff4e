/*
 * Defines a calendar screen type that shows the months of a year in a three-column grid.
 * provideView wraps the type and call parameters in a configuration for ScheduleContentFragment;
 * the subscriber argument is not passed on. The configuration creates one ScheduleEventsHandler on
 * first attach and reuses it after that. initLayoutManager then gives that handler its toolbar
 * handler, month adapter and list layout manager, so it must run after an attach. The handler also
 * serves as router and as the month click listener.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.adapter.YearsAdapter;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.ScheduleEventsHandler;
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ListLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.CountDownViewConfigurationFactory;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.fragment.schedule.ScheduleContentFragment;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.model.CalendarHolder;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

import rx.SingleSubscriber;

public class ScheduleViewType extends BaseViewType<BaseExploreResponse<?>> {

    public static final String NAME = "schedule";

    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> subscriber) {
        return ScheduleContentFragment.newInstance(new ConfigurationImpl(this, parameters));
    }

    @Override
    public boolean canContainEdit() {
        return true;
    }

    @Override
    public boolean isMultiLingual(ViewState state) {
        return false;
    }

    @Override
    public Class<BaseExploreResponse<?>> provideExploreResponseClass() {
        // No explore response class is declared, so callers of this method receive null.
        return null;
    }


    private static class ConfigurationImpl extends BaseConfiguration {

        private final ScheduleViewType mViewType;
        private final Parameters       mParameters;
        private       ScheduleEventsHandler mEventsHandler;

        ConfigurationImpl(ScheduleViewType viewType, Parameters parameters) {
            mViewType = viewType;
            mParameters = parameters;
        }

        @Override
        public IViewType getViewType() {
            return mViewType;
        }

        @Override
        public void onAttach(Fragment fragment, ScreenComponent component, IExplorableRouter router) {
            // The Fragment overload forwards the fragment's context to the Context overload, so
            // both paths share the one handler.
            onAttach(fragment.getContext(), component, router);
        }

        @Override
        public void onAttach(Context context, ScreenComponent component, IExplorableRouter router) {
            // Created only once; later attaches reuse it and just re-run its onAttach with the new
            // context and router.
            if (mEventsHandler == null) {
                mEventsHandler = new ScheduleEventsHandler(mViewType, mParameters);
            }
            mEventsHandler.onAttach(context, router);
        }

        @Override
        protected BaseEventsHandler getEventsHandler() {
            return mEventsHandler;
        }

        @Override
        public LayoutManager initLayoutManager(Context context) {
            // Needs mEventsHandler from onAttach; if called before any attach, this line throws
            // NullPointerException.
            ToolbarHandler handler = provideToolbarHandler();
            mEventsHandler.setToolbarHandler(handler);

            // The months from CalendarHolder fill the grid, and the events handler receives month
            // clicks because it is passed in as the click listener.
            YearsAdapter adapter = provideYearsAdapter(new CalendarHolder(context), mEventsHandler);
            mEventsHandler.setYearsAdapter(adapter);

            // Three months per row. Unlike the agenda screen, the toolbar configuration is set
            // unconditionally here, using the style of the handler's router.
            ListLayoutManager listLayoutManager = ListLayoutManager.builder()
                    .setListConfiguration(ListConfiguration.builder()
                            .setLayoutManager(new GridLayoutManager(context, 3))
                            .build())
                    .setToolbarConfiguration(new ToolbarLayoutManager.ToolbarConfiguration(mEventsHandler.getRouter().getToolbarStyle(), false))
                    .setCountDownConfiguration(CountDownViewConfigurationFactory.createConfig(context, mViewType, mEventsHandler.getRouter().getToolbarStyle()))
                    .build();

            // The handler keeps a reference to the same layout manager that is returned to the
            // caller.
            mEventsHandler.setListLayoutManager(listLayoutManager);

            return listLayoutManager;
        }

        @Override
        public IExplorableRouter provideRouter() {
            // The events handler doubles as the router, so this is null until the first attach.
            return mEventsHandler;
        }

        private YearsAdapter provideYearsAdapter(CalendarHolder calendarHolder, YearsAdapter.OnMonthClickListener clickListener) {
            return new YearsAdapter(calendarHolder.getMonths(), clickListener);
        }

        private ToolbarHandler provideToolbarHandler() {
            return new ToolbarHandlerImpl();
        }

        @Override
        public String getScreenName() {
            // A fixed name, not the view's symbolic name as on the agenda screen.
            return "Calendar year";
        }
    }
}
