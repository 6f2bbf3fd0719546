/*
 * Binder that looks up each required view in source and assigns it to the matching SearchActivity
 * field. unbind sets all of those fields to null so the activity no longer holds its views. Each
 * binder binds once in its constructor and can be unbound once.
 */
package com.cyvono.wogogo.Function.Activity.SearchStepsActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvono.wogogo.CustomView.CalendarPicker.CalendarPickerView;
import com.cyvono.wogogo.R;

/**
 * Binds the first-run guide's tab icons, panels, lists, calendar and Go button, and clears them
 * again in unbind.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public SearchActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.ivLang = Utils.findRequiredViewAsType(source, R.id.iv_lang, "field 'ivLang'", ImageView.class);
        target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
        target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
        target.rlLang = Utils.findRequiredViewAsType(source, R.id.rl_lang, "field 'rlLang'", RelativeLayout.class);
        target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
        target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
        target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rvLanguage'", RecyclerView.class);
        target.calendarPicker = Utils.findRequiredViewAsType(source, R.id.calendar_picker, "field 'calendarPicker'", CalendarPickerView.class);
        target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivLocation = null;
        target.ivLang = null;
        target.ivDate = null;
        target.rlLocation = null;
        target.rlLang = null;
        target.rlDate = null;
        target.rvLocation = null;
        target.rvLanguage = null;
        target.calendarPicker = null;
        target.btnGo = null;

        // Clearing target ends this binder's hold on the activity.
        this.target = null;
    }
}
