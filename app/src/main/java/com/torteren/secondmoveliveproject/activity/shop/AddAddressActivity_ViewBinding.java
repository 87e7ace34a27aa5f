/*
 * Connects an AddAddressActivity to its inflated layout: it assigns the view fields by id and
 * routes clicks on the submit card and the region selector to onClick, and unbind reverses this.
 * Each lookup throws an exception naming the field if the id is missing from the layout, so a
 * renamed view fails at bind time rather than as a later null.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

import www.linwg.org.lib.LCardView;

public class AddAddressActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also marks this binding as spent.
     */
    private AddAddressActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View llBootomView;
    private View chooseCityView;

    public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
        this.target = target;

        target.text_add = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'text_add'", TextView.class);
        target.editReceiver = Utils.findRequiredViewAsType(source, R.id.edit_Receiver, "field 'editReceiver'", EditText.class);
        target.editTelphone = Utils.findRequiredViewAsType(source, R.id.edit_telphone, "field 'editTelphone'", EditText.class);
        target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", TextView.class);
        target.editIndoaddress = Utils.findRequiredViewAsType(source, R.id.edit_indoaddress, "field 'editIndoaddress'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_bootom, "field 'llBootom' and method 'onClick'");
        target.llBootom = Utils.castView(view, R.id.ll_bootom, "field 'llBootom'", LCardView.class);
        llBootomView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, which guards against a quick double tap on submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // choose_city has no field, only the click handler; onClick tells the two views apart by
        // id.
        view = Utils.findRequiredView(source, R.id.choose_city, "method 'onClick'");
        chooseCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddAddressActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_add = null;
        target.editReceiver = null;
        target.editTelphone = null;
        target.edit_address = null;
        target.editIndoaddress = null;
        target.llBootom = null;
        target.checkbox = null;

        llBootomView.setOnClickListener(null);
        llBootomView = null;
        chooseCityView.setOnClickListener(null);
        chooseCityView = null;
    }
}
