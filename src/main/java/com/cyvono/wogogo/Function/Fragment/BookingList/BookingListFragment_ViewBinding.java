/*
 * Binds the booking list's RecyclerView into BookingListFragment's rvBooking and clears it again.
 * The constructor looks the view up in the given layout, and unbind nulls the field and the stored
 * target, so it can run only once.
 */
package com.cyvono.wogogo.Function.Fragment.BookingList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.R;

public class BookingListFragment_ViewBinding<T extends BookingListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BookingListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rvBooking = Utils.findRequiredViewAsType(source, R.id.rv_booking, "field 'rvBooking'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvBooking = null;

        this.target = null;
    }
}
