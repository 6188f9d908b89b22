/*
 * A ButterKnife binder that fills FragmentFinancial's 23 view fields from the inflated layout and
 * nulls all of them on unbind. Every lookup is required, so the layout must define each of the 23
 * ids.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

public class FragmentFinancial$$ViewBinder<T extends FragmentFinancial> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are looked up in a fixed order, and the first missing or mistyped view stops binding
   * with an exception naming that field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // fieldYear is an EditText; the fragment writes a default year into it and reads it back as
    // text to pick the record.
    view = finder.findRequiredView(source, R.id.field_year, "field 'fieldYear'");
    target.fieldYear = finder.castView(view, R.id.field_year, "field 'fieldYear'");
    // The spinner's selection is copied into txtQuarter, which the packet handler reads instead of
    // reading the spinner itself.
    view = finder.findRequiredView(source, R.id.spinner_quarter, "field 'spinnerQuarter'");
    target.spinnerQuarter = finder.castView(view, R.id.spinner_quarter, "field 'spinnerQuarter'");
    view = finder.findRequiredView(source, R.id.txt_quarter, "field 'txtQuarter'");
    target.txtQuarter = finder.castView(view, R.id.txt_quarter, "field 'txtQuarter'");
    // txtLastPer and txtLastPbv receive the same values as txtPer and txtPbv.
    view = finder.findRequiredView(source, R.id.txt_last_per, "field 'txtLastPer'");
    target.txtLastPer = finder.castView(view, R.id.txt_last_per, "field 'txtLastPer'");
    view = finder.findRequiredView(source, R.id.txt_last_pbv, "field 'txtLastPbv'");
    target.txtLastPbv = finder.castView(view, R.id.txt_last_pbv, "field 'txtLastPbv'");
    // From total sales through total equity, these views show figures the fragment has divided by
    // 1,000,000.
    view = finder.findRequiredView(source, R.id.txt_total_sales, "field 'txtTotalSales'");
    target.txtTotalSales = finder.castView(view, R.id.txt_total_sales, "field 'txtTotalSales'");
    view = finder.findRequiredView(source, R.id.txt_cost_sold, "field 'txtCostSold'");
    target.txtCostSold = finder.castView(view, R.id.txt_cost_sold, "field 'txtCostSold'");
    view = finder.findRequiredView(source, R.id.txt_gross_profit, "field 'txtGrossProfit'");
    target.txtGrossProfit = finder.castView(view, R.id.txt_gross_profit, "field 'txtGrossProfit'");
    view = finder.findRequiredView(source, R.id.txt_operating_expense, "field 'txtOperatingExpense'");
    target.txtOperatingExpense = finder.castView(view, R.id.txt_operating_expense, "field 'txtOperatingExpense'");
    view = finder.findRequiredView(source, R.id.txt_ebit, "field 'txtEbit'");
    target.txtEbit = finder.castView(view, R.id.txt_ebit, "field 'txtEbit'");
    view = finder.findRequiredView(source, R.id.txt_net_income, "field 'txtNetIncome'");
    target.txtNetIncome = finder.castView(view, R.id.txt_net_income, "field 'txtNetIncome'");
    view = finder.findRequiredView(source, R.id.txt_eps, "field 'txtEps'");
    target.txtEps = finder.castView(view, R.id.txt_eps, "field 'txtEps'");
    view = finder.findRequiredView(source, R.id.txt_total_asset, "field 'txtTotalAsset'");
    target.txtTotalAsset = finder.castView(view, R.id.txt_total_asset, "field 'txtTotalAsset'");
    view = finder.findRequiredView(source, R.id.txt_total_liabilities, "field 'txtTotalLiabilities'");
    target.txtTotalLiabilities = finder.castView(view, R.id.txt_total_liabilities, "field 'txtTotalLiabilities'");
    view = finder.findRequiredView(source, R.id.txt_total_equity, "field 'txtTotalEquity'");
    target.txtTotalEquity = finder.castView(view, R.id.txt_total_equity, "field 'txtTotalEquity'");
    // The views from here on show per-share values and ratios, written as they come apart from PER
    // and PBV, which are computed.
    view = finder.findRequiredView(source, R.id.txt_per, "field 'txtPer'");
    target.txtPer = finder.castView(view, R.id.txt_per, "field 'txtPer'");
    view = finder.findRequiredView(source, R.id.txt_eps_annualized, "field 'txtEpsAnnualized'");
    target.txtEpsAnnualized = finder.castView(view, R.id.txt_eps_annualized, "field 'txtEpsAnnualized'");
    view = finder.findRequiredView(source, R.id.txt_npm, "field 'txtNpm'");
    target.txtNpm = finder.castView(view, R.id.txt_npm, "field 'txtNpm'");
    view = finder.findRequiredView(source, R.id.txt_pbv, "field 'txtPbv'");
    target.txtPbv = finder.castView(view, R.id.txt_pbv, "field 'txtPbv'");
    view = finder.findRequiredView(source, R.id.txt_der, "field 'txtDer'");
    target.txtDer = finder.castView(view, R.id.txt_der, "field 'txtDer'");
    view = finder.findRequiredView(source, R.id.txt_roa, "field 'txtRoa'");
    target.txtRoa = finder.castView(view, R.id.txt_roa, "field 'txtRoa'");
    view = finder.findRequiredView(source, R.id.txt_roe, "field 'txtRoe'");
    target.txtRoe = finder.castView(view, R.id.txt_roe, "field 'txtRoe'");
    view = finder.findRequiredView(source, R.id.txt_book_value, "field 'txtBookValue'");
    target.txtBookValue = finder.castView(view, R.id.txt_book_value, "field 'txtBookValue'");
  }

  /**
   * After this, a packet handled by FragmentFinancial hits a null field inside its own try block,
   * so it only logs the exception.
   */
  @Override public void unbind(T target) {
    target.fieldYear = null;
    target.spinnerQuarter = null;
    target.txtQuarter = null;
    target.txtLastPer = null;
    target.txtLastPbv = null;
    target.txtTotalSales = null;
    target.txtCostSold = null;
    target.txtGrossProfit = null;
    target.txtOperatingExpense = null;
    target.txtEbit = null;
    target.txtNetIncome = null;
    target.txtEps = null;
    target.txtTotalAsset = null;
    target.txtTotalLiabilities = null;
    target.txtTotalEquity = null;
    target.txtPer = null;
    target.txtEpsAnnualized = null;
    target.txtNpm = null;
    target.txtPbv = null;
    target.txtDer = null;
    target.txtRoa = null;
    target.txtRoe = null;
    target.txtBookValue = null;
  }
}
