/*
 * Records which of the two variables changed in a bit mask, and applies only those changes when
 * the data binding framework calls executeBindings. Each setter stores its value and sets its bit
 * while holding the object's lock, then asks for a rebind. executeBindings reads and clears the
 * mask under the same lock. If a setter runs during a pass, its bit stays set for the next pass
 * instead of being lost.
 */
package com.belravel.nba.mobileapp.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belravel.common.android.onboarding.modern.Page;
import com.belravel.common.android.onboarding.modern.Style;
import com.belravel.nba.mobileapp.R;

/**
 * Puts the page title into the title view and the style's background colour on the root.
 */
public class FragmentOnboardingPageBindingImpl extends FragmentOnboardingPageBinding {
    /**
     * Bit 0x1 stands for the page and bit 0x2 for the style. Starting at 0x3 makes the first pass
     * bind both, even if no setter has been called.
     */
    private long mDirtyFlags = 0x3L;

    public FragmentOnboardingPageBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root, 0,
                root.findViewById(R.id.view),
                root.findViewById(R.id.skip_button),
                root.findViewById(R.id.title),
                root.findViewById(R.id.content_view_html),
                root.findViewById(R.id.button_one),
                root.findViewById(R.id.button_two),
                root.findViewById(R.id.button_two_horizontal),
                root.findViewById(R.id.button_three));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPage(@Nullable Page page) {
        synchronized (this) {
            mPage = page;
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setStyle(@Nullable Style style) {
        synchronized (this) {
            mStyle = style;
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled, so generic setVariable calls are declined and the typed
        // setters are the only way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirty & 0x1L) != 0) {
            // A null page clears the title instead of leaving the previous text in place.
            title.setText(mPage == null ? null : mPage.title);
        }
        // A null style or a null colour leaves the background as it is. For example, "#FF0000"
        // becomes opaque red, and a string that Color.parseColor rejects is caught below.
        if ((dirty & 0x2L) != 0 && mStyle != null && mStyle.backgroundColor != null) {
            try {
                getRoot().setBackgroundColor(Color.parseColor(mStyle.backgroundColor));
            } catch (IllegalArgumentException e) {
                // an unreadable colour leaves the layout's background
            }
        }
    }
}
