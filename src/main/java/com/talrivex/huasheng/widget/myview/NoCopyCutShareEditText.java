/*
 * Copy, cut and share are blocked on two paths. The selection action-mode callback strips those
 * items from the toolbar menu, and onTextContextMenuItem swallows the same three ids when any
 * other caller asks for them.
 */
package com.talrivex.huasheng.widget.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose text cannot be copied, cut or shared: those actions are removed from the
 * selection toolbar and ignored if triggered another way. Paste still works.
 */
public class NoCopyCutShareEditText extends AppCompatEditText {

    public NoCopyCutShareEditText(Context context) {
        super(context);
        init();
    }

    public NoCopyCutShareEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoCopyCutShareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so each instance gets the stripping callback whichever way it
     * was created.
     */
    private void init() {
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Items are removed both here and in onPrepareActionMode, which runs again
                // whenever the toolbar is invalidated, so a rebuilt menu is stripped too;
                // returning true still shows the toolbar with the remaining items.
                removeItems(menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                removeItems(menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Returning false hands the remaining items, such as paste, to the default
                // handling.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    private void removeItems(Menu menu) {
        menu.removeItem(android.R.id.cut);
        menu.removeItem(android.R.id.copy);
        menu.removeItem(android.R.id.shareText);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning true reports these ids as handled without calling super, so nothing reaches
        // the clipboard or a share sheet; every other id, paste included, goes through super.
        if (id == android.R.id.cut || id == android.R.id.copy || id == android.R.id.shareText) {
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
