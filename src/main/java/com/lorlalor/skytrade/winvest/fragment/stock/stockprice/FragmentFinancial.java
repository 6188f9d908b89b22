/*
 * Shows one financial-statement record for a stock, chosen by a year typed into a text field and a
 * quarter picked from a spinner. The year defaults to the current year minus one.
 * processFinancialStatementPacket URL-decodes the payload's data value as XML, finds the first
 * record matching that year and the quarter's month, scales money figures to millions, and writes
 * every figure with two decimals. PER and PBV come from lastPrice, so setLastPrice must be called
 * before the packet arrives. The handler also reads and writes bound views, so it works only while
 * the view exists.
 */
package com.lorlalor.skytrade.winvest.fragment.stock.stockprice;

import butterknife.ButterKnife;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import app.trading.PayloadDecoder;

public class FragmentFinancial extends BaseFragment {
    EditText fieldYear;
    Spinner spinnerQuarter;
    TextView txtQuarter;
    TextView txtLastPer;
    TextView txtLastPbv;
    TextView txtTotalSales;
    TextView txtCostSold;
    TextView txtGrossProfit;
    TextView txtOperatingExpense;
    TextView txtEbit;
    TextView txtNetIncome;
    TextView txtEps;
    TextView txtTotalAsset;
    TextView txtTotalLiabilities;
    TextView txtTotalEquity;
    TextView txtPer;
    TextView txtEpsAnnualized;
    TextView txtNpm;
    TextView txtPbv;
    TextView txtDer;
    TextView txtRoa;
    TextView txtRoe;
    TextView txtBookValue;

    private CustomSpinnerAdapter customSpinnerAdapter;

    /* DECIMAL FORMATS */
    private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
    private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
    /**
     * Every figure in the view, including money in millions and ratios, is formatted with this
     * two-decimal pattern.
     */
    private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

    /**
     * Spinner labels "1" to "4", filled in onCreate; the selected label is copied into txtQuarter.
     */
    private String[] quarters = new String[4];
    /**
     * Stays 0 until setLastPrice is called, in which case PER and PBV show 0 for any nonzero eps
     * and book value.
     */
    private double lastPrice = 0;

    public static FragmentFinancial newInstance() {
        return new FragmentFinancial();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        for(int a = 0; a < 4; a++){
            quarters[a] = String.valueOf(a+1);
        }

        // Built in onCreate, so the same adapter is reused each time the view is recreated.
        customSpinnerAdapter = new CustomSpinnerAdapter(
                getContext(), R.layout.list_item_custom_spinner, quarters);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_financial, container, false);
        ButterKnife.bind(this, rootView);

        spinnerQuarter.setAdapter(customSpinnerAdapter);
        spinnerQuarter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is told the selected position as well as the text being set, so it
                // can mark that position.
                customSpinnerAdapter.setSelectedPos(position);
                txtQuarter.setText(quarters[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        txtQuarter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the quarter text opens the spinner's dropdown, so the text works as the
                // visible control.
                spinnerQuarter.performClick();
            }
        });

        Calendar c = Calendar.getInstance();
        // The default year is the current year minus one; the user can change it before the packet
        // arrives.
        int year = c.get(Calendar.YEAR) - 1;
        fieldYear.setText(String.valueOf(year));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void processFinancialStatementPacket(final String stockRequest){
        double bookValue, eps;
        double totalSales, costOfSales, operatingExpenses, grossProfit, ebit, netIncome, totalAsset, totalLiabilities,
                totalEquity, roa, roe, npm, debtEquityRatio;
        double per, pbv;
        try {
            String xmlData = URLDecoder.decode(
                    PayloadDecoder.extractValue( stockRequest, " _data="), "UTF-8");
            // The year is compared as an exact string with nYear, so surrounding spaces or other
            // typing prevents a match.
            String year = fieldYear.getText().toString();
            String q = txtQuarter.getText().toString();

            // quarter number to the month the report covers
            if(q.equals("1")){
                q = "3";
            } else if(q.equals("2")){
                q = "6";
            } else if(q.equals("3")){
                q = "9";
            } else if(q.equals("4")){
                // Any other text is left as is and matches only an nMonthCover with the same text.
                q = "12";
            }

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(new InputSource(new ByteArrayInputStream(xmlData.getBytes("utf-8"))));
            // Normalizing merges adjacent text nodes, so getTextContent returns whole values for
            // the string comparisons.
            doc.getDocumentElement().normalize();

            NodeList nList = doc.getElementsByTagName("record");
            for (int temp = 0; temp < nList.getLength(); temp++) {
                Node nNode = nList.item(temp);
                // If a record lacks nYear or nMonthCover, item(0) is null and the resulting
                // exception ends the whole scan.
                Element eElement = (Element) nNode;
                if(eElement.getElementsByTagName("nYear").item(0).getTextContent().equals(year) &&
                        eElement.getElementsByTagName("nMonthCover").item(0).getTextContent().equals(q)){

                    // A missing or non-numeric tag becomes 0 through getNodeValue instead of
                    // aborting the record.
                    bookValue = getNodeValue(eElement, "nBookValue");
                    eps = getNodeValue(eElement, "nEps");
                    // Money values are shown in millions: 2,500,000,000 becomes 2500 and displays
                    // as "2,500.00".
                    totalSales = getNodeValue(eElement, "nTotalSales") / 1000000;
                    costOfSales = getNodeValue(eElement, "nCostGoodSold") / 1000000;
                    operatingExpenses = getNodeValue(eElement, "nOperatingProfit") / 1000000;
                    grossProfit = getNodeValue(eElement, "nGrossProfit") / 1000000;
                    ebit = getNodeValue(eElement, "nEarnBeforeTax") / 1000000;
                    netIncome = getNodeValue(eElement, "nNetIncome") / 1000000;
                    totalAsset = getNodeValue(eElement, "nTotalAssets") / 1000000;
                    totalLiabilities = getNodeValue(eElement, "nTotalLiabilities") / 1000000;
                    totalEquity = getNodeValue(eElement, "nTotalEquity") / 1000000;
                    roa = getNodeValue(eElement, "nRoaPct");
                    roe = getNodeValue(eElement, "nRoePct");
                    npm = getNodeValue(eElement, "nNpmPct");
                    debtEquityRatio = getNodeValue(eElement, "nDebtEquityRatio");

                    // Example: lastPrice 5000 and eps 250 give PER 20, shown as "20.00". A zero
                    // eps or book value gives infinity or NaN in double arithmetic rather than an
                    // exception.
                    per = lastPrice / eps;
                    pbv = lastPrice / bookValue;

                    txtLastPer.setText(persenFormat.format(per));
                    txtLastPbv.setText(persenFormat.format(pbv));
                    txtTotalSales.setText(persenFormat.format(totalSales));
                    txtCostSold.setText(persenFormat.format(costOfSales));
                    txtGrossProfit.setText(persenFormat.format(grossProfit));
                    txtOperatingExpense.setText(persenFormat.format(operatingExpenses));
                    txtEbit.setText(persenFormat.format(ebit));
                    txtNetIncome.setText(persenFormat.format(netIncome));
                    txtEps.setText(persenFormat.format(eps));
                    txtTotalAsset.setText(persenFormat.format(totalAsset));
                    txtTotalLiabilities.setText(persenFormat.format(totalLiabilities));
                    txtTotalEquity.setText(persenFormat.format(totalEquity));
                    txtPer.setText(persenFormat.format(per));
                    // Shows the same eps value as txtEps.
                    txtEpsAnnualized.setText(persenFormat.format(eps));
                    txtNpm.setText(persenFormat.format(npm));
                    txtPbv.setText(persenFormat.format(pbv));
                    txtDer.setText(persenFormat.format(debtEquityRatio));
                    txtRoa.setText(persenFormat.format(roa));
                    txtRoe.setText(persenFormat.format(roe));
                    txtBookValue.setText(persenFormat.format(bookValue));
                    // Only the first matching record is shown; if none matches, every view keeps
                    // its previous text.
                    return;
                }
            }
        } catch (Exception e) {
            // If an exception occurs partway through, views written before it keep their new
            // values.
            e.printStackTrace();
        }
    }

    /**
     * Reads the first element with the tag; a missing tag (null item) or unparsable text logs the
     * error and yields 0.
     */
    private double getNodeValue(Element el, String nodeName){
        try {
            return Double.parseDouble(el.getElementsByTagName(nodeName).item(0).getTextContent());
        } catch (Exception e){
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Only stores the price; the views are not recomputed until the next packet.
     */
    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }
}
