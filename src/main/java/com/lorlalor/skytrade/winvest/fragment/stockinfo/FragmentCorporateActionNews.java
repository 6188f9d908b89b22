/*
 * Shows corporate-action records received from TradeClient in two row-aligned lists, one for dates
 * and one for details, with spinners for year, month, category and stock filter. The category
 * spinner and the refresh button call doRefresh, which asks TradeClient for the feed that matches
 * the selected category. The reply reaches receivedPacket, is posted through mHandler, and is
 * routed by its leading tag to one of the process*Packet methods. Each of those URL-decodes the
 * payload, parses its XML record elements into StockInfo objects, and loads the same objects in
 * the same order into both adapters before notifying them. onCreate builds the arrays and adapters
 * that onCreateView later attaches to the views.
 */
package com.lorlalor.skytrade.winvest.fragment.stockinfo;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActCorporateNewsDetail;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.activity.ActSearchStock;
import com.lorlalor.skytrade.winvest.adapter.CorporateNewsRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.adapter.NewsDateRecyclerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import model.ContactProfile;
import model.StockInfo;

import app.trading.ConnectionListener;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;
import app.ui.ItemClickSupport;
import app.ui.ScrollSync;

public class FragmentCorporateActionNews extends BaseFragment implements View.OnClickListener, ItemClickSupport.ItemClickedListener, ConnectionListener {

    /**
     * These fields are filled by FragmentCorporateActionNews$$ViewBinder in onCreateView and set
     * back to null in onDestroyView. They are package-private so that the binder, which sits in
     * the same package, can assign them directly.
     */
    TextView fieldYear;
    TextView fieldMonth;
    TextView fieldType1;
    TextView fieldType2;
    RecyclerView rvDate;
    RecyclerView rvContent;
    MyHorizontalScrollView hsvContent;
    ImageView imgScrollLeft;
    ImageView imgScrollRight;
    LinearLayout btnRefresh;
    TextView txtTitle;
    Spinner spinnerYear;
    Spinner spinnerMonth;
    Spinner spinner1;
    Spinner spinner2;

    /**
     * Spinner item texts built in onCreate. type1 holds two years, type2 the month abbreviations,
     * type3 the nine feed categories that doRefresh matches by index, and type4 the stock filter
     * options.
     */
    private String[] type1;
    private String[] type2;
    private String[] type3;
    private String[] type4;

    /**
     * Each adapter pairs with one array: adapter1 with type1, through adapter4 with type4. Each
     * spinner listener calls setSelectedPos on its adapter with the chosen position.
     */
    private CustomSpinnerAdapter adapter1;
    private CustomSpinnerAdapter adapter2;
    private CustomSpinnerAdapter adapter3;
    private CustomSpinnerAdapter adapter4;

    /**
     * Every handler gives both adapters the same StockInfo objects in the same order. As a result,
     * row i of the date list and row i of the content list describe the same record.
     */
    private NewsDateRecyclerAdapter newsDateRecyclerAdapter;
    private CorporateNewsRecyclerAdapter corporateNewsRecyclerAdapter;

    /**
     * Removes this fragment's COMPOSITE subscription and then calls onClosed on the shared client.
     * An exception in the first call skips the second one, and either exception is printed and
     * swallowed.
     */
    private void destroyScreen() {
        try {
            TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
            TradeClient.getInstance().onClosed();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns a new empty list, so the addObjects calls in onCreate leave both adapters empty
     * until a packet arrives.
     */
    private List<StockInfo> getDummy() {
        List<StockInfo> stockList = new ArrayList<>();
        return stockList;
    }

    /**
     * Registers this fragment as TradeClient's listener, then subscribes it to COMPOSITE and to
     * RESEARCH_NEWS with an empty second argument. An exception at any step is printed and the
     * later steps are skipped.
     */
    private void initializeScreen() {
        try {
            TradeClient.getInstance().setListener(this);
            TradeClient.getInstance().subscribeIn("COMPOSITE", this);

            TradeClient.getInstance().subscribeNews(this, "RESEARCH_NEWS","");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static FragmentCorporateActionNews newInstance() {
        return new FragmentCorporateActionNews();
    }

    /**
     * Replaces both lists with bonus records. The value PayloadDecoder.extractValue returns for "
     * _data=" is URL-decoded, so %3C becomes < and + becomes a space, and is then parsed as XML.
     * Each record element becomes one StockInfo: the constructor gets cum_bonus_dt, and code,
     * ratio and distribution_dt go to sector, board and symbol.
     */
    private void processBonusPacket(String packetCode) {
        try {
            String payload = PayloadDecoder.extractValue(packetCode, " _data=");
            String xmlData = URLDecoder.decode(payload, "UTF-8");


            // Both lists are cleared before parsing. A malformed payload therefore leaves them
            // empty, or holding only the records added before the failure, and the catch still
            // notifies the adapters so the views redraw that state.
            newsDateRecyclerAdapter.clearObjects();
            corporateNewsRecyclerAdapter.clearObjects();

            // The decoded string is encoded back to UTF-8 bytes so the DOM parser reads it from a
            // byte stream.
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new ByteArrayInputStream(xmlData.getBytes("utf-8"))));
            doc.getDocumentElement().normalize();

            NodeList nList = doc.getElementsByTagName("record");

            for (int i = 0; i < nList.getLength(); i++) {
                Element eElement = (Element) nList.item(i);

                // getElementsByTagName searches all descendants and only the first match is read.
                // A record that lacks the tag makes item(0) null and throws NullPointerException.
                // The catch then abandons the rest of the packet, so later records are not shown.
                String code = eElement.getElementsByTagName("code").item(0).getTextContent();
                String bonusRatio = eElement.getElementsByTagName("ratio").item(0).getTextContent();
                String cumBonusDate = eElement.getElementsByTagName("cum_bonus_dt").item(0).getTextContent();
                String bonusDistDate = eElement.getElementsByTagName("distribution_dt").item(0).getTextContent();

                StockInfo wrant = new StockInfo(cumBonusDate);
                wrant.setSector(code);
                wrant.setBoard(bonusRatio);
                wrant.setSymbol(bonusDistDate);

                newsDateRecyclerAdapter.addObject(wrant);
                corporateNewsRecyclerAdapter.addObject(wrant);
            }

            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow and failure handling as processBonusPacket. cum_dvden_dt goes to the constructor,
     * and dvden_code, dvden_per_share and dvden_payment_type go to sector, board and symbol.
     */
    private void processDevidenPacket(String packetCode) {
        try {
            String payload = PayloadDecoder.extractValue(packetCode, " _data=");
            String xmlData = URLDecoder.decode(payload, "UTF-8");


            newsDateRecyclerAdapter.clearObjects();
            corporateNewsRecyclerAdapter.clearObjects();

            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new ByteArrayInputStream(xmlData.getBytes("utf-8"))));
            doc.getDocumentElement().normalize();

            NodeList nList = doc.getElementsByTagName("record");

            for (int i = 0; i < nList.getLength(); i++) {
                Element eElement = (Element) nList.item(i);

                String code = eElement.getElementsByTagName("dvden_code").item(0).getTextContent();
                String dvdenPerShare = eElement.getElementsByTagName("dvden_per_share").item(0).getTextContent();
                String dvdenPaymentType = eElement.getElementsByTagName("dvden_payment_type").item(0).getTextContent();
                String cumDvdenDate = eElement.getElementsByTagName("cum_dvden_dt").item(0).getTextContent();

                StockInfo wrant = new StockInfo(cumDvdenDate);
                wrant.setSector(code);
                wrant.setBoard(dvdenPerShare);
                wrant.setSymbol(dvdenPaymentType);

                newsDateRecyclerAdapter.addObject(wrant);
                corporateNewsRecyclerAdapter.addObject(wrant);
            }

            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes COMPOSITE index packets to the hosting ActMain. A host of another class makes the
     * cast throw ClassCastException, and a detached fragment has a null activity, which throws on
     * the call; both are caught and printed.
     */
    private void processIndicesPacket(String packet) {
        try {
            ActMain act = (ActMain) getActivity();
            act.processCompositePacket(packet);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the other handlers, this one collects every record into a local list first and clears
     * the adapters only after the whole payload has parsed. A bad packet therefore leaves the
     * previous rows in place, and this catch does not notify the adapters.
     */
    private void processIpoPacket(String packetCode) {
        try {
            List<StockInfo> records = new ArrayList<>();

            String payload = PayloadDecoder.extractValue(packetCode, " _data=");
            String xmlData = URLDecoder.decode(payload, "UTF-8");

            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new ByteArrayInputStream(xmlData.getBytes("utf-8"))));
            doc.getDocumentElement().normalize();

            NodeList nList = doc.getElementsByTagName("record");

            for (int i = 0; i < nList.getLength(); i++) {
                Element eElement = (Element) nList.item(i);

                String jdipoComp = eElement.getElementsByTagName("jdipo_comp").item(0).getTextContent();
                String jdipoBusiness = eElement.getElementsByTagName("jdipo_business").item(0).getTextContent();
                String jdipoUnderwriter = eElement.getElementsByTagName("jdipo_underwriter").item(0).getTextContent();
                String jdipoOfferDate = eElement.getElementsByTagName("jdipo_offer_dt").item(0).getTextContent();
                eElement.getElementsByTagName("jdipo_record_dt").item(0).getTextContent();
                eElement.getElementsByTagName("jdipo_total_share").item(0).getTextContent();
                eElement.getElementsByTagName("jdipo_nom_share").item(0).getTextContent();
                eElement.getElementsByTagName("jdipo_val_share").item(0).getTextContent();
                eElement.getElementsByTagName("created_date").item(0).getTextContent();
                eElement.getElementsByTagName("revised_date").item(0).getTextContent();

                // jdipo_offer_dt goes to the constructor, and jdipo_comp, jdipo_business and
                // jdipo_underwriter go to sector, board and symbol.
                StockInfo wrant = new StockInfo(jdipoOfferDate);
                wrant.setSector(jdipoComp);
                wrant.setBoard(jdipoBusiness);
                wrant.setSymbol(jdipoUnderwriter);

                records.add(wrant);
            }

            newsDateRecyclerAdapter.clearObjects();
            corporateNewsRecyclerAdapter.clearObjects();
            for (StockInfo info : records) {
                newsDateRecyclerAdapter.addObject(info);
                corporateNewsRecyclerAdapter.addObject(info);
            }

            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow and failure handling as processBonusPacket. puexp_day goes to the constructor, and
     * puexp_code, puexp_date and puexp_venue go to sector, board and symbol.
     */
    private void processPublicExposePacket(String packetCode) {
        try {
            String payload = PayloadDecoder.extractValue(packetCode, " _data=");
            String xmlData = URLDecoder.decode(payload, "UTF-8");

            newsDateRecyclerAdapter.clearObjects();
            corporateNewsRecyclerAdapter.clearObjects();

            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new ByteArrayInputStream(xmlData.getBytes("utf-8"))));
            doc.getDocumentElement().normalize();

            NodeList nList = doc.getElementsByTagName("record");

            for (int i = 0; i < nList.getLength(); i++) {
                Element eElement = (Element) nList.item(i);

                String code = eElement.getElementsByTagName("puexp_code").item(0).getTextContent();
                String puexpDay = eElement.getElementsByTagName("puexp_day").item(0).getTextContent();
                String puexpDate = eElement.getElementsByTagName("puexp_date").item(0).getTextContent();
                String puexpVenue = eElement.getElementsByTagName("puexp_venue").item(0).getTextContent();

                StockInfo wrant = new StockInfo(puexpDay);
                wrant.setSector(code);
                wrant.setBoard(puexpDate);
                wrant.setSymbol(puexpVenue);

                newsDateRecyclerAdapter.addObject(wrant);
                corporateNewsRecyclerAdapter.addObject(wrant);
            }

            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as processBonusPacket. rvers_record_dt goes to the constructor, and rvers_code,
     * rvers_share and rvers_remark go to sector, board and symbol.
     */
    private void processReverseStockPacket(String packetCode) {
        try {
            String payload = PayloadDecoder.extractValue(packetCode, " _data=");
            String xmlData = URLDecoder.decode(payload, "UTF-8");
            // Escapes every ampersand before parsing. For example, text A&B becomes A&amp;B, which
            // the parser reads back as A&B instead of rejecting the document. No other handler
            // does this step.
            xmlData = xmlData.replaceAll("&", "&amp;");

            newsDateRecyclerAdapter.clearObjects();
            corporateNewsRecyclerAdapter.clearObjects();

            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new ByteArrayInputStream(xmlData.getBytes("utf-8"))));
            doc.getDocumentElement().normalize();

            NodeList nList = doc.getElementsByTagName("record");

            for (int i = 0; i < nList.getLength(); i++) {
                Element eElement = (Element) nList.item(i);

                String code = eElement.getElementsByTagName("rvers_code").item(0).getTextContent();
                String versRecordDate = eElement.getElementsByTagName("rvers_record_dt").item(0).getTextContent();
                String versShare = eElement.getElementsByTagName("rvers_share").item(0).getTextContent();
                String versRemark = eElement.getElementsByTagName("rvers_remark").item(0).getTextContent();

                StockInfo wrant = new StockInfo(versRecordDate);
                wrant.setSector(code);
                wrant.setBoard(versShare);
                wrant.setSymbol(versRemark);

                newsDateRecyclerAdapter.addObject(wrant);
                corporateNewsRecyclerAdapter.addObject(wrant);
            }

            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as processBonusPacket. right_cum_dt goes to the constructor, and right_code,
     * right_ratio and right_price go to sector, board and symbol.
     */
    private void processRightIssuePacket(String packetCode) {
        try {
            String payload = PayloadDecoder.extractValue(packetCode, " _data=");
            String xmlData = URLDecoder.decode(payload, "UTF-8");

            newsDateRecyclerAdapter.clearObjects();
            corporateNewsRecyclerAdapter.clearObjects();

            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new ByteArrayInputStream(xmlData.getBytes("utf-8"))));
            doc.getDocumentElement().normalize();

            NodeList nList = doc.getElementsByTagName("record");

            for (int i = 0; i < nList.getLength(); i++) {
                Element eElement = (Element) nList.item(i);

                String rightCode = eElement.getElementsByTagName("right_code").item(0).getTextContent();
                String rightRatio = eElement.getElementsByTagName("right_ratio").item(0).getTextContent();
                String rightCumDate = eElement.getElementsByTagName("right_cum_dt").item(0).getTextContent();
                String rightPrice = eElement.getElementsByTagName("right_price").item(0).getTextContent();

                StockInfo wrant = new StockInfo(rightCumDate);
                wrant.setSector(rightCode);
                wrant.setBoard(rightRatio);
                wrant.setSymbol(rightPrice);

                newsDateRecyclerAdapter.addObject(wrant);
                corporateNewsRecyclerAdapter.addObject(wrant);
            }

            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as processBonusPacket. rupsj_date goes to the constructor, and rupsj_code,
     * rupsj_place and rupsj_remark go to sector, board and symbol.
     */
    private void processRupsSchedulePacket(String packetCode) {
        try {
            String payload = PayloadDecoder.extractValue(packetCode, " _data=");
            String xmlData = URLDecoder.decode(payload, "UTF-8");


            newsDateRecyclerAdapter.clearObjects();
            corporateNewsRecyclerAdapter.clearObjects();

            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new ByteArrayInputStream(xmlData.getBytes("utf-8"))));
            doc.getDocumentElement().normalize();

            NodeList nList = doc.getElementsByTagName("record");

            for (int i = 0; i < nList.getLength(); i++) {
                Element eElement = (Element) nList.item(i);

                String rupsjCode = eElement.getElementsByTagName("rupsj_code").item(0).getTextContent();
                String rupsjDate = eElement.getElementsByTagName("rupsj_date").item(0).getTextContent();
                String rupsjPlace = eElement.getElementsByTagName("rupsj_place").item(0).getTextContent();
                String rupsjRemark = eElement.getElementsByTagName("rupsj_remark").item(0).getTextContent();

                StockInfo wrant = new StockInfo(rupsjDate);
                wrant.setSector(rupsjCode);
                wrant.setBoard(rupsjPlace);
                wrant.setSymbol(rupsjRemark);

                newsDateRecyclerAdapter.addObject(wrant);
                corporateNewsRecyclerAdapter.addObject(wrant);
            }

            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as processBonusPacket. split_cum_dt goes to the constructor, and split_code,
     * split_ratio and split_dist_dt go to sector, board and symbol.
     */
    private void processStockSplitPacket(String packetCode) {
        try {
            String payload = PayloadDecoder.extractValue(packetCode, " _data=");
            String xmlData = URLDecoder.decode(payload, "UTF-8");


            newsDateRecyclerAdapter.clearObjects();
            corporateNewsRecyclerAdapter.clearObjects();

            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new ByteArrayInputStream(xmlData.getBytes("utf-8"))));
            doc.getDocumentElement().normalize();

            NodeList nList = doc.getElementsByTagName("record");

            for (int i = 0; i < nList.getLength(); i++) {
                Element eElement = (Element) nList.item(i);

                String splitCode = eElement.getElementsByTagName("split_code").item(0).getTextContent();
                String splitRatio = eElement.getElementsByTagName("split_ratio").item(0).getTextContent();
                String splitCumDate = eElement.getElementsByTagName("split_cum_dt").item(0).getTextContent();
                String splitDistDate = eElement.getElementsByTagName("split_dist_dt").item(0).getTextContent();

                StockInfo wrant = new StockInfo(splitCumDate);
                wrant.setSector(splitCode);
                wrant.setBoard(splitRatio);
                wrant.setSymbol(splitDistDate);

                newsDateRecyclerAdapter.addObject(wrant);
                corporateNewsRecyclerAdapter.addObject(wrant);
            }

            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same flow as processBonusPacket. wrant_trading_period goes to the constructor, and
     * wrant_code, wrant_exc_price and wrant_total go to sector, board and symbol.
     */
    private void processWarrantPacket(String packetCode) {
        try {
            String payload = PayloadDecoder.extractValue(packetCode, " _data=");
            String xmlData = URLDecoder.decode(payload, "UTF-8");

            newsDateRecyclerAdapter.clearObjects();
            corporateNewsRecyclerAdapter.clearObjects();

            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new ByteArrayInputStream(xmlData.getBytes("utf-8"))));
            doc.getDocumentElement().normalize();

            NodeList nList = doc.getElementsByTagName("record");

            for (int i = 0; i < nList.getLength(); i++) {
                Element eElement = (Element) nList.item(i);

                String wrantCode = eElement.getElementsByTagName("wrant_code").item(0).getTextContent();
                String wrantExercisePrice = eElement.getElementsByTagName("wrant_exc_price").item(0).getTextContent();
                String wrantTradingPeriod = eElement.getElementsByTagName("wrant_trading_period").item(0).getTextContent();
                String wrantTotal = eElement.getElementsByTagName("wrant_total").item(0).getTextContent();

                StockInfo wrant = new StockInfo(wrantTradingPeriod);
                wrant.setSector(wrantCode);
                wrant.setBoard(wrantExercisePrice);
                wrant.setSymbol(wrantTotal);

                newsDateRecyclerAdapter.addObject(wrant);
                corporateNewsRecyclerAdapter.addObject(wrant);
            }

            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            newsDateRecyclerAdapter.notifyDataSetChanged();
            corporateNewsRecyclerAdapter.notifyDataSetChanged();
        }
    }

    public void doAction(int position) {

    }

    /**
     * Chooses the TradeClient request from the label text rather than the spinner position, by
     * comparing fieldType1 with type3 in index order, so these branches must stay in step with the
     * array built in onCreate. For example, choosing position 3 sets the label to Warrant, which
     * equals type3[3], so subscribeIqPlusWarrant is called and the reply is handled by
     * processWarrantPacket. The year, month and stock filter labels are not read here, so changing
     * only those sends no new request.
     */
    public void doRefresh() {
        try {
            String tipe = fieldType1.getText().toString();

            if (tipe.equals(type3[0])) //IPO
            {
                TradeClient.getInstance().subscribeIqPlusIpo(this);
            } else if (tipe.equals(type3[1]))//RUPS
            {
                TradeClient.getInstance().subscribeIqPlusRupsJadwal(this);
            } else if (tipe.equals(type3[2])) //Right Issue
            {
                TradeClient.getInstance().subscribeIqPlusRight(this);
            } else if (tipe.equals(type3[3])) //Warrant
            {
                TradeClient.getInstance().subscribeIqPlusWarrant(this);
            } else if (tipe.equals(type3[4])) //Stock Split
            {
                TradeClient.getInstance().subscribeIqPlusStockSplit(this);
            } else if (tipe.equals(type3[5])) //Reverse Stock
            {
                TradeClient.getInstance().subscribeIqPlusReverseStock(this);
            } else if (tipe.equals(type3[6])) //Cash Dividen
            {
                TradeClient.getInstance().subscribeIqPlusDeviden(this);
            } else if (tipe.equals(type3[7])) //Bonus
            {
                TradeClient.getInstance().subscribeIqPlusBonus(this);
            } else if (tipe.equals(type3[8])) //Public Expose
            {
                TradeClient.getInstance().subscribeIqPlusPublicExpose(this);
            } else //unknown type falls back to IPO
            {
                TradeClient.getInstance().subscribeIqPlusIpo(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void doShowTimer(String nowTime) {

    }

    @Override
    public void forceLogout() {

    }

    @Override
    public void gotDisconnected() {

    }

    /**
     * Only a successful result with request code 12 is handled; that is the code spinner2 uses to
     * open ActSearchStock. A null data intent is skipped. Otherwise the "stock" extra is cast to
     * ContactProfile and its first name replaces the Stock Code text in fieldType2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12) {
                if (data != null) {
                    ContactProfile person = (ContactProfile) data.getSerializableExtra("stock");

                    fieldType2.setText(person.getFirstName());
                }
            }
        }
    }

    /**
     * btn_refresh is the only view that registers this fragment as its click listener, and clicks
     * with any other id are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_refresh) {
            doRefresh();
        }
    }

    /**
     * Builds the spinner arrays and adapters before onCreateView runs, because the view setup
     * attaches these adapters and the spinner listeners index these arrays. Both run once per
     * fragment instance, so they survive onDestroyView and keep their rows when the view is
     * recreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        type1 = new String[2];

        // type1 counts down from the current year. If Calendar reports year Y, type1 becomes {"Y",
        // "Y-1"} as decimal strings.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);

        for (int i = 0; i < 2; i++) {
            type1[i] = String.valueOf(year);
            year--;
        }

        type2 = new String[12];
        type2[0] = "Jan";
        type2[1] = "Feb";
        type2[2] = "Mar";
        type2[3] = "Apr";
        type2[4] = "May";
        type2[5] = "Jun";
        type2[6] = "Jul";
        type2[7] = "Aug";
        type2[8] = "Sep";
        type2[9] = "Oct";
        type2[10] = "Nov";
        type2[11] = "Dec";

        type3 = new String[9];
        type3[0] = "IPO";
        type3[1] = "RUPS";
        type3[2] = "Right Issue";
        type3[3] = "Warrant";
        type3[4] = "Stock Split";
        type3[5] = "Reverse Stock";
        type3[6] = "Cash Dividend";
        type3[7] = "Bonus";
        type3[8] = "Public Expose";

        type4 = new String[2];
        type4[0] = "All";
        type4[1] = "Stock Code";

        adapter1 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type1);
        adapter2 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type2);
        adapter3 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type3);
        adapter4 = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, type4);

        newsDateRecyclerAdapter = new NewsDateRecyclerAdapter();
        corporateNewsRecyclerAdapter = new CorporateNewsRecyclerAdapter();

        newsDateRecyclerAdapter.addObjects(getDummy());
        corporateNewsRecyclerAdapter.addObjects(getDummy());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_corporate_action_news, container, false);
        // Binding must come first, because every statement below uses the view fields that this
        // call fills.
        ButterKnife.bind(this, view);

        btnRefresh.setOnClickListener(this);

        txtTitle.setText("Corporate Action News");

        // Hides the left arrow at the start of the scroll and the right arrow at the end.
        // scrollDiff is the farthest offset: a child 1200 px wide in an 800 px view gives 400. So
        // at l = 400 the right arrow hides, and at l = 0 the left one hides.
        hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (l == 0) {
                    imgScrollLeft.setVisibility(View.GONE);
                } else {
                    imgScrollLeft.setVisibility(View.VISIBLE);
                }

                int scrollDiff = hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth();
                if (l == scrollDiff) {
                    imgScrollRight.setVisibility(View.GONE);
                } else {
                    imgScrollRight.setVisibility(View.VISIBLE);
                }
            }
        });

        // setHasFixedSize tells each list that changes to its items do not change its own size, so
        // it can skip measuring itself again on updates.
        rvDate.setHasFixedSize(true);
        rvDate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvDate.setAdapter(newsDateRecyclerAdapter);
        rvDate.addItemDecoration(new DividerItemDecoration(rvDate.getContext(), LinearLayoutManager.VERTICAL));
        // Clicks on either list go to onItemClicked.
        ItemClickSupport.attach(rvDate).setOnItemClickListener(this);

        rvContent.setHasFixedSize(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(corporateNewsRecyclerAdapter);
        rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(), LinearLayoutManager.VERTICAL));
        ItemClickSupport.attach(rvContent).setOnItemClickListener(this);

        // Both lists are passed to ScrollSync. Their rows line up because each handler fills both
        // adapters with identical objects.
        ScrollSync.syncScrolling(rvDate, rvContent);

        // Year and month selections only update their label and the adapter's highlight; they send
        // no request.
        spinnerYear.setAdapter(adapter1);
        spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                adapter1.setSelectedPos(position);

                fieldYear.setText(type1[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        // Tapping a label calls performClick on its spinner, which opens the dropdown, so the
        // TextView acts as the visible control.
        fieldYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerYear.performClick();
            }
        });

        spinnerMonth.setAdapter(adapter2);
        spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                adapter2.setSelectedPos(position);

                fieldMonth.setText(type2[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        fieldMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerMonth.performClick();
            }
        });

        // A category selection writes its text to fieldType1 before calling doRefresh, because
        // doRefresh reads the label and not the position.
        spinner1.setAdapter(adapter3);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                adapter3.setSelectedPos(position);

                fieldType1.setText(type3[position]);

                doRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        fieldType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner1.performClick();
            }
        });

        spinner2.setAdapter(adapter4);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                adapter4.setSelectedPos(position);

                fieldType2.setText(type4[position]);

                // Position 1 is Stock Code. It opens ActSearchStock with request code 12, and
                // onActivityResult writes that result into fieldType2. Choosing All only sets the
                // label.
                if (position == 1) {
                    Intent inte = new Intent(getContext(), ActSearchStock.class);
                    startActivityForResult(inte, 12);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        fieldType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner2.performClick();
            }
        });

        // Requests the feed for whatever text fieldType1 holds at this moment; the spinner1
        // listener also calls doRefresh whenever it reports a selection.
        doRefresh();

        return view;
    }

    /**
     * unbind nulls every view field. The adapters and arrays built in onCreate stay for the next
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Looks up the content adapter for clicks from either list, which is valid because both
     * adapters hold the same rows. A null object opens nothing. Otherwise the object is sent to
     * ActCorporateNewsDetail under the key news.
     */
    @Override
    public void onItemClicked(RecyclerView rv, int position, View v) {
        StockInfo stockInfo = corporateNewsRecyclerAdapter.getObject(position);
        if (stockInfo != null) {
            Intent intent = new Intent(getContext(), ActCorporateNewsDetail.class);
            intent.putExtra("news", stockInfo);
            startActivity(intent);
        }
    }

    /**
     * The packet is handled inside a Runnable posted to mHandler, so adapter updates run on that
     * handler's thread and not the caller's. The try covers only the post itself; each process
     * method has its own catch.
     */
    @Override
    public void receivedPacket(final String packet) {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Routing uses the leading tag together with its trailing space. So "<in "
                    // matches an index packet but not a tag such as "<info ", and a packet that
                    // matches no prefix is dropped.
                    if (packet.startsWith("<in ")) {
                        processIndicesPacket(packet);
                    } else if (packet.startsWith("<iqplusipo ")) {
                        processIpoPacket(packet);
                    } else if (packet.startsWith("<iqplusrupsjadwal ")) {
                        processRupsSchedulePacket(packet);
                    } else if (packet.startsWith("<iqplusright ")) {
                        processRightIssuePacket(packet);
                    } else if (packet.startsWith("<iqpluswarrant ")) {
                        processWarrantPacket(packet);
                    } else if (packet.startsWith("<iqplusstocksplit ")) {
                        processStockSplitPacket(packet);
                    } else if (packet.startsWith("<iqplusreversestock ")) {
                        processReverseStockPacket(packet);
                    } else if (packet.startsWith("<iqplusdeviden ")) {
                        processDevidenPacket(packet);
                    } else if (packet.startsWith("<iqplusbonus ")) {
                        processBonusPacket(packet);
                    } else if (packet.startsWith("<iqpluspublicexpose ")) {
                        processPublicExposePacket(packet);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void setConnected(boolean connected) {

    }
}
