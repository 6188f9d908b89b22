/*
 * Connects FragmentCash's text fields to the views of its inflated layout and releases them again.
 * bind looks up each of twenty-five ids under the given source, casts the found view to TextView
 * and stores it in the matching field of the target, so FragmentCash can set text and colours on
 * those fields directly. unbind clears the same fields back to null. bind must run once the layout
 * holding these ids exists. FragmentCash's methods that write to the fields depend on bind having
 * run and unbind not yet having run.
 */
package com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio;

import butterknife.ButterKnife;

import android.view.View;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;

/**
 * T is bounded by FragmentCash so the assignments compile against its package-private TextView
 * fields, which is why this class has to stay in the same package as FragmentCash.
 */
public class FragmentCash$$ViewBinder<T extends com.lorlalor.skytrade.winvest.fragment.portfolio.myportfolio.FragmentCash> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as scratch for each lookup; only the typed field assignments keep a reference
    // to the found view.
    View view;
    // The description strings only feed those error messages, so each must name its target field
    // for a failure to point at the right member.
    view = (View) finder.findRequiredView(source, R.id.txt_rdn, "field 'txtRdn'");
    target.txtRdn = (TextView) finder.castView(view, R.id.txt_rdn, "field 'txtRdn'");
    view = (View) finder.findRequiredView(source, R.id.txt_starting_balance, "field 'txtStartingBalance'");
    target.txtStartingBalance = (TextView) finder.castView(view, R.id.txt_starting_balance, "field 'txtStartingBalance'");
    view = (View) finder.findRequiredView(source, R.id.txt_cash_rdn, "field 'txtCashRdn'");
    target.txtCashRdn = (TextView) finder.castView(view, R.id.txt_cash_rdn, "field 'txtCashRdn'");
    view = (View) finder.findRequiredView(source, R.id.txt_net_ap, "field 'txtNetAp'");
    target.txtNetAp = (TextView) finder.castView(view, R.id.txt_net_ap, "field 'txtNetAp'");
    view = (View) finder.findRequiredView(source, R.id.txt_nob, "field 'txtNob'");
    target.txtNob = (TextView) finder.castView(view, R.id.txt_nob, "field 'txtNob'");
    view = (View) finder.findRequiredView(source, R.id.txt_current_ratio, "field 'txtCurrentRatio'");
    target.txtCurrentRatio = (TextView) finder.castView(view, R.id.txt_current_ratio, "field 'txtCurrentRatio'");
    view = (View) finder.findRequiredView(source, R.id.txt_open_buy, "field 'txtOpenBuy'");
    target.txtOpenBuy = (TextView) finder.castView(view, R.id.txt_open_buy, "field 'txtOpenBuy'");
    view = (View) finder.findRequiredView(source, R.id.txt_open_sell, "field 'txtOpenSell'");
    target.txtOpenSell = (TextView) finder.castView(view, R.id.txt_open_sell, "field 'txtOpenSell'");
    view = (View) finder.findRequiredView(source, R.id.txt_withdrawal, "field 'txtWithdrawal'");
    target.txtWithdrawal = (TextView) finder.castView(view, R.id.txt_withdrawal, "field 'txtWithdrawal'");
    view = (View) finder.findRequiredView(source, R.id.txt_funding_available, "field 'txtFundingAvailable'");
    target.txtFundingAvailable = (TextView) finder.castView(view, R.id.txt_funding_available, "field 'txtFundingAvailable'");
    view = (View) finder.findRequiredView(source, R.id.txt_total_asset, "field 'txtTotalAsset'");
    target.txtTotalAsset = (TextView) finder.castView(view, R.id.txt_total_asset, "field 'txtTotalAsset'");
    view = (View) finder.findRequiredView(source, R.id.txt_credit_limit, "field 'txtCreditLimit'");
    target.txtCreditLimit = (TextView) finder.castView(view, R.id.txt_credit_limit, "field 'txtCreditLimit'");
    view = (View) finder.findRequiredView(source, R.id.txt_gross_amount, "field 'txtGrossAmount'");
    target.txtGrossAmount = (TextView) finder.castView(view, R.id.txt_gross_amount, "field 'txtGrossAmount'");
    view = (View) finder.findRequiredView(source, R.id.txt_market_value, "field 'txtMarketValue'");
    target.txtMarketValue = (TextView) finder.castView(view, R.id.txt_market_value, "field 'txtMarketValue'");
    view = (View) finder.findRequiredView(source, R.id.txt_market_value_ra, "field 'txtMarketValueRa'");
    target.txtMarketValueRa = (TextView) finder.castView(view, R.id.txt_market_value_ra, "field 'txtMarketValueRa'");
    // The five T label and five T amount pairs form the settlement rows that FragmentCash fills
    // from the second record of a portfolio message, with label 1 and amount 1 holding the T0 row.
    view = (View) finder.findRequiredView(source, R.id.txt_labelT1, "field 'txtLabelT1'");
    target.txtLabelT1 = (TextView) finder.castView(view, R.id.txt_labelT1, "field 'txtLabelT1'");
    view = (View) finder.findRequiredView(source, R.id.txt_labelT2, "field 'txtLabelT2'");
    target.txtLabelT2 = (TextView) finder.castView(view, R.id.txt_labelT2, "field 'txtLabelT2'");
    view = (View) finder.findRequiredView(source, R.id.txt_labelT3, "field 'txtLabelT3'");
    target.txtLabelT3 = (TextView) finder.castView(view, R.id.txt_labelT3, "field 'txtLabelT3'");
    view = (View) finder.findRequiredView(source, R.id.txt_labelT4, "field 'txtLabelT4'");
    target.txtLabelT4 = (TextView) finder.castView(view, R.id.txt_labelT4, "field 'txtLabelT4'");
    view = (View) finder.findRequiredView(source, R.id.txt_labelT5, "field 'txtLabelT5'");
    target.txtLabelT5 = (TextView) finder.castView(view, R.id.txt_labelT5, "field 'txtLabelT5'");
    view = (View) finder.findRequiredView(source, R.id.txt_amountT1, "field 'txtAmountT1'");
    target.txtAmountT1 = (TextView) finder.castView(view, R.id.txt_amountT1, "field 'txtAmountT1'");
    view = (View) finder.findRequiredView(source, R.id.txt_amountT2, "field 'txtAmountT2'");
    target.txtAmountT2 = (TextView) finder.castView(view, R.id.txt_amountT2, "field 'txtAmountT2'");
    view = (View) finder.findRequiredView(source, R.id.txt_amountT3, "field 'txtAmountT3'");
    target.txtAmountT3 = (TextView) finder.castView(view, R.id.txt_amountT3, "field 'txtAmountT3'");
    view = (View) finder.findRequiredView(source, R.id.txt_amountT4, "field 'txtAmountT4'");
    target.txtAmountT4 = (TextView) finder.castView(view, R.id.txt_amountT4, "field 'txtAmountT4'");
    view = (View) finder.findRequiredView(source, R.id.txt_amountT5, "field 'txtAmountT5'");
    target.txtAmountT5 = (TextView) finder.castView(view, R.id.txt_amountT5, "field 'txtAmountT5'");
  }

  @Override
  public void unbind(T target) {
    target.txtRdn = null;
    target.txtStartingBalance = null;
    target.txtCashRdn = null;
    target.txtNetAp = null;
    target.txtNob = null;
    target.txtCurrentRatio = null;
    target.txtOpenBuy = null;
    target.txtOpenSell = null;
    target.txtWithdrawal = null;
    target.txtFundingAvailable = null;
    target.txtTotalAsset = null;
    target.txtCreditLimit = null;
    target.txtGrossAmount = null;
    target.txtMarketValue = null;
    target.txtMarketValueRa = null;
    target.txtLabelT1 = null;
    target.txtLabelT2 = null;
    target.txtLabelT3 = null;
    target.txtLabelT4 = null;
    target.txtLabelT5 = null;
    target.txtAmountT1 = null;
    target.txtAmountT2 = null;
    target.txtAmountT3 = null;
    target.txtAmountT4 = null;
    target.txtAmountT5 = null;
  }
}
