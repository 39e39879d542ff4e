/*
 * Handles events for the year list of the schedule screen. It plugs a YearsAdapter into a
 * ListLayoutManager and supplies a toolbar with a "today" text button and an add button. The add
 * button only gets a click listener when the user is logged in. setYearsAdapter and
 * setListLayoutManager must both run before onViewAttach, which uses the two without null checks.
 * The toolbar model is built when setToolbarHandler is called, so the login state is read at that
 * moment and not later.
 */
package co.galtefen.alsma.presentation.controllers;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.adapter.YearsAdapter;
import co.galtefen.alsma.presentation.fragment.content.layout.ListLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.model.CustomToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ImageToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.MenuToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.TextToolbarView;
import co.galtefen.alsma.presentation.model.Base;
import co.galtefen.alsma.presentation.model.Month;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.utils.ResourcesUtils;

import java.util.Calendar;
import java.util.List;

public class ScheduleEventsHandler extends EventsHandler implements YearsAdapter.OnMonthClickListener {
    private Month mCurrentMonth;
    private IStringResources mStringResources;
    private YearsAdapter mYearsAdapter;
    private ListLayoutManager listLayoutManager;

    public ScheduleEventsHandler(IViewType viewType, Parameters parameters) {
        super(viewType, parameters);
    }

    public void setYearsAdapter(YearsAdapter yearsAdapter) {
        mYearsAdapter = yearsAdapter;
        // Takes the adapter's current month now, so later changes to the adapter's current month
        // are not seen.
        mCurrentMonth = yearsAdapter.getCurrentMonth();
    }

    @Override
    public boolean onQrSearchClick() {
        return true;
    }

    @Override
    public void setListLayoutManager(ListLayoutManager layoutManager) {
        listLayoutManager = layoutManager;
    }

    @Override
    public void setToolbarHandler(ToolbarHandler toolbarHandler) {
        super.setToolbarHandler(toolbarHandler);
        toolbarHandler.setToolbarModel(provideToolbarModel());
    }

    @Override
    public void onViewAttach() {
        super.onViewAttach();
        mStringResources = App.getApplication(getContext()).getStringResources();
        listLayoutManager.setAdapter(mYearsAdapter);
        // Installs the list's own toolbar view as the holder before the toolbar is refreshed.
        getToolbarHandler().installToolbarHolder(listLayoutManager.getToolbarView());
        getToolbarHandler().updateToolbar(null);

        // Jumps without animation on attach, while the Today button scrolls smoothly.
        scrollToToday(false);

        // Posted to the list view's queue, so it runs after the attach work here has finished.
        listLayoutManager.getListView().post(()->{
            if(mCurrentMonth!=null){
                showMonthFragment(mCurrentMonth, true);
            }
        });

    }

    @Override
    public void onViewDetach() {
        super.onViewDetach();
        // Removes the toolbar holder installed in onViewAttach.
        getToolbarHandler().installToolbarHolder(null);
    }

    @Override
    public void performBackClick() {
        super.performBackClick();
    }

    @Override
    public void onMonthClick(Month month) {
        showMonthFragment(month, false);
    }

    private IToolbarModel provideToolbarModel() {

        MenuToolbarView menuToolbarView = new MenuToolbarView();

        TextToolbarView todayButton = new TextToolbarView();
        todayButton.setText(SR.today_text);
        todayButton.setOnClickListener(v -> onTodayClick());

        ImageToolbarView addScheduleButton = new ImageToolbarView();
        addScheduleButton.setImage(R.drawable.ic_add_16_0);

        // When logged out, the add button keeps only a disabled-looking tint and has no click
        // listener, so tapping it does nothing.
        if(getAuthWatcher().isLoggedIn()){
            addScheduleButton.setOverlayColor(
                    App.getApplication(getContext()).getColorResources().getColorInt(CR.toolbar_content_color));
            addScheduleButton.setOnClickListener(v -> onAddEventClick());
        } else {
            addScheduleButton.setOverlayColor(ResourcesUtils.getColorCompat(getContext(),R.color.toolbar_content_disabled_color));

        }
        // Items are added in this order, so the today button comes before the add button in the
        // right-hand menu.
        menuToolbarView.addMenuItem(todayButton);
        menuToolbarView.addMenuItem(addScheduleButton);

        CustomToolbarModel model = new CustomToolbarModel();
        model.setRightToolbarView(menuToolbarView);

        return model;
    }

    private void onAddEventClick() {
        addSchedule();
    }

    private void onTodayClick() {
        scrollToToday(true);
    }

    /**
     * Scrolls to the adapter position of the current year's Month with id 0, which is the first
     * month under zero-based ids. For example, if that entry sits at index 14, the list scrolls to
     * 14. If the current year is not in the list, nothing scrolls.
     */
    public void scrollToToday(boolean smooth){

        final int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        List<? extends Base> yearsList = mYearsAdapter.getItems();

        for(int i=0;i<yearsList.size();i++){
            Base base = yearsList.get(i);
            if(base instanceof Month
                    && ((Month) base).year == currentYear
                    && base.id == 0){
                listLayoutManager.scrollTo(i, smooth);
                break;
            }
        }
    }

    private void addSchedule() {
        // Opens the view type's newable view in ADD state, reusing the title and context from this
        // handler's own parameters.
        Parameters parameters = Parameters.newBuilder()
                .setTitle(getParameters().getTitle())
                .setViewState(ViewState.ADD)
                .setContext(getParameters().getContext())
                .build();
        getRouter().showScreen(getViewType().getNewableViewId(), parameters);
    }

    private void showMonthFragment(Month month, boolean smooth) {
    }

}
