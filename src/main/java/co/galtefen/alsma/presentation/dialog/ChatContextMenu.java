/*
 * Shows a context menu for chat messages as an AlertDialog list built from the menu ids the caller
 * passes, and reports the chosen id through MenuSelectionListener. show maps each id to a MenuItem
 * with its text and wraps the items in ItemsAdapter. The dialog's click handler reads the id back
 * through the adapter's getItemId, so rows appear in the order the ids were given.
 */
package co.galtefen.alsma.presentation.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.databinding.ItemChatMessageContextMenuBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ChatContextMenu {
    private final Context mContext;
    private final MenuSelectionListener mMenuSelectionListener;

    public ChatContextMenu(@NonNull Context context, @NonNull MenuSelectionListener menuSelectionListener) {
        mContext = context;
        mMenuSelectionListener = menuSelectionListener;
    }

    /**
     * These constants are both the ids passed to show and the values reported to the listener.
     * MenuId checks them only at source level, since RetentionPolicy.SOURCE drops the annotation
     * when the code is compiled.
     */
    public static final int MENU_COPY = 0;
    public static final int MENU_EDIT = 1;
    public static final int MENU_DELETE = 2;
    public static final int MENU_SHOW_PROFILE = 3;

    @IntDef({MENU_COPY, MENU_EDIT, MENU_DELETE, MENU_SHOW_PROFILE})
    @Retention(RetentionPolicy.SOURCE)
    private @interface MenuId {}

    /**
     * Ids outside the four constants match no case and are skipped, so [0, 7, 2] gives only the
     * copy and delete rows. Every item gets icon id 0.
     */
    private List<MenuItem> createMenuItems(List<Integer> menuIds) {
        List<MenuItem> menuItems = new ArrayList<>();
        for (@MenuId int menuId : menuIds) {
            switch (menuId) {
                case MENU_COPY:
                    menuItems.add(new MenuItem(MENU_COPY, SR.copy_message_text, 0));
                    break;
                case MENU_EDIT:
                    menuItems.add(new MenuItem(MENU_EDIT, SR.edit_message_text, 0));
                    break;
                case MENU_DELETE:
                    menuItems.add(new MenuItem(MENU_DELETE, SR.delete_message_text, 0));
                    break;
                case MENU_SHOW_PROFILE:
                    menuItems.add(new MenuItem(MENU_SHOW_PROFILE, SR.stream_msgsettings_autor, 0));
                    break;
            }
        }
        return menuItems;
    }

    public void show(List<Integer> menuIds) {
        // An empty list shows no dialog and never calls the listener.
        if (menuIds.isEmpty()) return;
        ItemsAdapter adapter = new ItemsAdapter(createMenuItems(menuIds));
        // The clicked position is turned back into its menu id, so the listener receives, for
        // example, MENU_DELETE rather than row index 2. The cast to int is exact because the id
        // started as an int.
        new AlertDialog.Builder(mContext)
                .setAdapter(adapter, (di, i) -> mMenuSelectionListener.onMenuItemSelected((int) adapter.getItemId(i)))
                .show();
    }

    public interface MenuSelectionListener {
        void onMenuItemSelected(@MenuId int menuId);
    }

    private static class ItemsAdapter extends BaseAdapter {
        private final List<MenuItem> mItems;

        public ItemsAdapter(List<MenuItem> items) {
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public MenuItem getItem(int i) {
            return mItems.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Returns the menu id instead of the position, which the click handler in show relies
            // on.
            return getItem(i).menuId;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ItemChatMessageContextMenuBinding binding;
            // A newly inflated row keeps its binding as the view tag, so a recycled row fetches
            // that binding instead of inflating again.
            if (view == null) {
                binding = ItemChatMessageContextMenuBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                binding.getRoot().setTag(binding);
            } else {
                binding = (ItemChatMessageContextMenuBinding) view.getTag();
            }
            binding.setItem(mItems.get(i));
            binding.executePendingBindings();
            return binding.getRoot();
        }
    }



    /**
     * As a non-static inner class, every MenuItem holds a reference to its ChatContextMenu and can
     * only be built from an instance.
     */
    public class MenuItem {
        public int menuId;
        public SR text;
        @DrawableRes
        public int iconId;

        public MenuItem(int menuId, SR text, int iconId) {
            this.menuId = menuId;
            this.text = text;
            this.iconId = iconId;
        }
    }
}
