/*
 * Wires the registration fragment's views for ButterKnife. bind looks up the email and phone edit
 * texts and the checkbox and stores them in the target's fields. It then gives the back icon, the
 * next button and the login link debounced click listeners, and all three forward to the target's
 * single onViewClicked, which tells them apart by view id. unbind clears the three field
 * references but leaves the listeners attached.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentOpeningRegistration$$ViewBinder<T extends FragmentOpeningRegistration> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        T t = target;
        // findRequiredView throws when the id is absent from the inflated layout, so a layout
        // missing any of these views fails at bind time instead of leaving a null field.
        t.etEmail = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_email, "field 'etEmail'"), R.id.et_email, "field 'etEmail'");
        t.etNomorHandphone = (AppCompatEditText) finder.castView((View) finder.findRequiredView(source, R.id.et_nomor_handphone, "field 'etNomorHandphone'"), R.id.et_nomor_handphone, "field 'etNomorHandphone'");
        t.etBeneficiary = (AppCompatCheckBox) finder.castView((View) finder.findRequiredView(source, R.id.et_beneficiary, "field 'etBeneficiary'"), R.id.et_beneficiary, "field 'etBeneficiary'");
        view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        // The debouncing listener ignores rapid repeat clicks, so a double tap on next does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        T t = target;
        t.etEmail = null;
        t.etNomorHandphone = null;
        t.etBeneficiary = null;
    }
}
