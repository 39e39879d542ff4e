/*
 * Subclass of ChoiceAddEventDialog that wires its views through the AndroidAnnotations API.
 * onCreate installs its own notifier so that init_ registers this fragment. onCreateView inflates
 * choice_add_event_dialog_layout when the parent returns no view, and onViewCreated then triggers
 * onViewChanged. onViewChanged finds the labels and container, sets the three click handlers and
 * finally calls setStrings and fill. No arguments are read, so the message and button text reach
 * the dialog only through the setters on the instance.
 */
package co.galtefen.alsma.presentation.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChoiceAddEventDialog_ extends ChoiceAddEventDialog
  implements HasViews, OnViewChangedListener
{


  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Swapping notifiers around init_ attaches this fragment to its own notifier. Putting the
    // previous one back keeps fragments created later from registering on it.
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
      contentView_ = inflater.inflate(R.layout.choice_add_event_dialog_layout, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Clearing the view fields releases the destroyed hierarchy. onViewChanged assigns them again
    // when a new view is created.
    super.onDestroyView();
    contentView_ = null;
    mCancelLabel = null;
    mTitle = null;
    mAddAllLabel = null;
    mAddOneLabel = null;
    mContainer = null;
  }

  private void init_(Bundle savedInstanceState) {
    // Here init_ only registers the listener; nothing from the parent class runs before the views
    // exist.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ChoiceAddEventDialog_.FragmentBuilder_ builder() {
    return new ChoiceAddEventDialog_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    mCancelLabel = ((AbsTextView) hasViews.internalFindViewById(R.id.cancel));
    mTitle = ((AbsTextView) hasViews.internalFindViewById(R.id.title));
    mAddAllLabel = ((AbsTextView) hasViews.internalFindViewById(R.id.addAll));
    mAddOneLabel = ((AbsTextView) hasViews.internalFindViewById(R.id.addOne));
    mContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.root_container));
    {
      // Each clickable id is looked up a second time to attach its listener; a view missing from
      // the layout simply gets no handler.
      View view = hasViews.internalFindViewById(R.id.cancel);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            ChoiceAddEventDialog_.this.cancel();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.addAll);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            ChoiceAddEventDialog_.this.addAll();
          }

        }
        );
      }
    }
    {
      View view = hasViews.internalFindViewById(R.id.addOne);
      if (view!= null) {
        view.setOnClickListener(new OnClickListener() {


          @Override
          public void onClick(View view) {
            ChoiceAddEventDialog_.this.addOne();
          }

        }
        );
      }
    }
    // setStrings runs after every field is assigned and needs mMessage and mLeftButtonText to be
    // set beforehand.
    setStrings();
    fill();
  }

  public static class FragmentBuilder_
    extends FragmentBuilder<ChoiceAddEventDialog_.FragmentBuilder_, ChoiceAddEventDialog>
  {


    @Override
    public ChoiceAddEventDialog build() {
      // The bundle from the builder carries no message or button text. Values set through
      // setMessage and setLeftButtonText apply only to the instance returned here.
      ChoiceAddEventDialog_ fragment_ = new ChoiceAddEventDialog_();
      fragment_.setArguments(args);
      return fragment_;
    }

  }

}
