/*
 * Subclass of AddAlertsDialog that binds views and reads arguments through the AndroidAnnotations
 * API. onCreate installs its own OnViewChangedNotifier while init_ registers this fragment, reads
 * the "schedule" argument and calls create, so the adapter exists before any view. onCreateView
 * inflates add_alert_dialog_layout unless the parent already returns a view. onViewCreated then
 * fires onViewChanged, which looks up the views, attaches the click handlers and calls setStrings
 * and fill. onDestroyView drops the view references, and FragmentBuilder_ packs the schedule into
 * the fragment arguments.
 */
package co.galtefen.alsma.presentation.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.schedule.AlsmSchedule;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddAlertsDialog_ extends AddAlertsDialog
  implements HasViews, OnViewChangedListener
{

  /**
   * The literal "schedule" is repeated in injectFragmentArguments_ and in the builder's mSchedule
   * method, so all three must stay equal or the argument is never found.
   */
  public final static String M_SCHEDULE_ARG = "schedule";

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // During init_, registerOnViewChangedListener attaches this fragment to the notifier installed
    // here. Restoring the previous notifier afterwards keeps other fragments created later from
    // registering on this one.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @SuppressLint("ResourceType")
  @Override
  public <T extends View> T internalFindViewById(int id) {
    View view = contentView_;
    if (view == null) {
      return null;
    } else {
      return ((T) view.findViewById(id));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.add_alert_dialog_layout, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Clearing the fields lets the destroyed view hierarchy be released while the fragment lives
    // on. The next onViewChanged looks the views up again.
    super.onDestroyView();
    contentView_ = null;
    mRecyclerView = null;
    mDoneLabel = null;
    mCancelLabel = null;
    mAddNotificationLabel = null;
  }

  private void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    // create runs before super.onCreate and before any view exists, so it may use mSchedule but
    // none of the view fields.
    create();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static AddAlertsDialog_.FragmentBuilder_ builder() {
    return new AddAlertsDialog_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The RecyclerView is found under the framework id android.R.id.list, so the layout must give
    // it that id.
    mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(android.R.id.list));
    mDoneLabel = ((AbsTextView) hasViews.internalFindViewById(R.id.done));
    mCancelLabel = ((AbsTextView) hasViews.internalFindViewById(R.id.cancel));
    mAddNotificationLabel = ((AbsTextView) hasViews.internalFindViewById(R.id.addNotificationLabel));
    {
      View view = hasViews.internalFindViewById(R.id.cancel);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            AddAlertsDialog_.this.cancel();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.done);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            AddAlertsDialog_.this.done();
          }

        }
        );
      }
    }
    // setStrings and fill run only after every view field has been assigned, because both
    // dereference those fields.
    setStrings();
    fill();
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    // When there are no arguments or no "schedule" key, mSchedule keeps whatever value it had.
    // create reads it right after, so the builder's mSchedule should be called before build.
    if (args!= null) {
      if (args.containsKey("schedule")) {
        mSchedule = ((AlsmSchedule) args.getParcelable("schedule"));
      }
    }
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<AddAlertsDialog_.FragmentBuilder_, AddAlertsDialog>
  {


    @Override
    public AddAlertsDialog build() {
      // build returns this subclass so that the lifecycle hooks above run, and it attaches the
      // builder's bundle as the fragment arguments.
      AddAlertsDialog_ fragment_ = new AddAlertsDialog_();
      fragment_.setArguments(args);
      return fragment_;
    }

    public AddAlertsDialog_.FragmentBuilder_ mSchedule(AlsmSchedule mSchedule) {
      args.putParcelable("schedule", mSchedule);
      return this;
    }

  }

}
