/*
 * Runs a trade calculator screen where the user edits a price, a volume or an amount, and the
 * screen keeps the total and the other fields in step. onCreate binds the views, registers the
 * activity as click and touch listener, seeds a 20-row order book list and reads the optional
 * price, volume, is_volume, order_book and quote extras. Clicks pass through onClick to do*
 * handlers, which change the price, volume or value field and push it through setPrice, setVolume
 * or setValue; those redraw the text and call calculateTotal. currentPos picks which field the
 * keys edit and currentTab which panel shows, and outside price mode a horizontal swipe toggles
 * between the mode's panel and the list. Cancel and confirm hand the shown price and volume text
 * back to the caller.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.adapter.CalculatorListAdapter;
import com.lorlalor.skytrade.winvest.helper.IndicatorHelper;

import butterknife.ButterKnife;

import storage.PrefStore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.ContactProfile;

import app.trading.MarketData;
import app.trading.PayloadDecoder;

public class ActCalculator extends
		BaseCompatActivity implements
		View.OnClickListener, View.OnTouchListener {

	/**
	 * ActCalculator$$ViewBinder fills these during ButterKnife.bind. They are package-private so
	 * the binder can assign them, and they stay null until onCreate binds them.
	 */
	LinearLayout llVolume;
	ListView mListView;
	LinearLayout llList;
	LinearLayout llIndicator;

	TextView btnEnterPrice;
	TextView btnEnterVolume;
	TextView btnEnterAmount;
	LinearLayout llAmount;

	Button btnCancel;
	Button btnConfirm;

	TextView txtStockCode;
	TextView txtLast;
	TextView txtChg;
	TextView txtChgPersen;
	TextView txtPrice;
	TextView txtVolume;
	TextView txtTotal;
	TextView txtValue;

	ImageView imgUpButton;
	ImageView imgDownButton;
	ImageView imgBackButton;
	ImageView imgCloseButton;

	TextView txtBtn0;
	TextView txtBtn00;
	TextView txtBtn1;
	TextView txtBtn2;
	TextView txtBtn3;
	TextView txtBtn4;
	TextView txtBtn5;
	TextView txtBtn6;
	TextView txtBtn7;
	TextView txtBtn8;
	TextView txtBtn9;

	TextView txtVolPlus10;
	TextView txtVolPlus50;
	TextView txtVolPlus100;
	TextView txtVolDiv2;
	TextView txtVolDiv3;
	TextView txtVolDiv4;
	TextView txtVolDiv5;

	TextView txtVal1m;
	TextView txtVal5m;
	TextView txtVal10m;
	TextView txtVal50m;
	TextView txtVal100m;
	TextView txtVal200m;
	TextView txtVal500m;

	TextView txtLimitHigh;
	TextView txtLimitLow;

	/**
	 * These are the values of currentPos. setPrice and setVolume test currentPos against the
	 * literals 0 and 1, so these numbers must not change unless those tests change with them.
	 */
	private static final int PRICE = 0;
	private static final int VOLUME = 1;
	private static final int AMOUNT = 2;

	/**
	 * These are the values of currentTab. Only VOLUME and AMOUNT modes switch between their own
	 * tab and TAB_LIST.
	 */
	private static final int TAB_LIST = 0;
	private static final int TAB_VOLUME = 1;
	private static final int TAB_AMOUNT = 2;

	private int currentPos=0;
	private int currentTab=0;

	private CalculatorListAdapter mAdapter;

	/**
	 * prevPrice holds the previous price from the latest packet and is the base for percent change
	 * and change color. At zero, the percent shows 0.
	 */
	private double prevPrice=0;
	private double last = 0;
	/**
	 * These hold the whole-number price, volume and value being edited. setValue recomputes volume
	 * from value and price, so value and volume stay tied in amount mode.
	 */
	private long price= 0;
	private long volume= 0;
	private long value= 0;

	/**
	 * These caps are applied after each volume or value change: the digit keys, plus keys and up
	 * key all clamp to them.
	 */
	private final long MAX_VOLUME = 50000;
	private final long MAX_VALUE = 1000000000;

	private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
	private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
	private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");

	/**
	 * These hold the x positions of the last down and up touches. A swipe needs more than
	 * MIN_DISTANCE pixels between them, in either direction.
	 */
	private float x1, x2;
	private static final int MIN_DISTANCE = 150;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Swipes are handled only outside price mode, and there the down and up events are
		// consumed. Down at x=100 and up at x=300 gives deltaX 200, above 150, so the panel flips;
		// up at x=200 gives 100 and nothing happens.
		if(currentPos!=0) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					x1 = event.getX();
					return true;
				case MotionEvent.ACTION_UP:
					x2 = event.getX();

					float deltaX = x2 - x1;

					if(deltaX > MIN_DISTANCE || -deltaX > MIN_DISTANCE) {
						swipeItem();
					}

					return true;
			}
		}

		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculator);
		// Binding must come before any listener is set, since every view field is null until then.
		ButterKnife.bind(this);

		currentPos = PRICE;
		currentTab = TAB_LIST;

		btnEnterPrice.setOnClickListener(this);
		btnEnterVolume.setOnClickListener(this);
		btnEnterAmount.setOnClickListener(this);

		btnCancel.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);
		imgUpButton.setOnClickListener(this);
		imgDownButton.setOnClickListener(this);
		imgBackButton.setOnClickListener(this);
		imgCloseButton.setOnClickListener(this);

		txtBtn00.setOnClickListener(this);
		txtBtn0.setOnClickListener(this);
		txtBtn1.setOnClickListener(this);
		txtBtn2.setOnClickListener(this);
		txtBtn3.setOnClickListener(this);
		txtBtn4.setOnClickListener(this);
		txtBtn5.setOnClickListener(this);
		txtBtn6.setOnClickListener(this);
		txtBtn7.setOnClickListener(this);
		txtBtn8.setOnClickListener(this);
		txtBtn9.setOnClickListener(this);

		txtVolPlus10.setOnClickListener(this);
		txtVolPlus50.setOnClickListener(this);
		txtVolPlus100.setOnClickListener(this);
		txtVolDiv2.setOnClickListener(this);
		txtVolDiv3.setOnClickListener(this);
		txtVolDiv4.setOnClickListener(this);
		txtVolDiv5.setOnClickListener(this);

		txtVal1m.setOnClickListener(this);
		txtVal5m.setOnClickListener(this);
		txtVal10m.setOnClickListener(this);
		txtVal50m.setOnClickListener(this);
		txtVal100m.setOnClickListener(this);
		txtVal200m.setOnClickListener(this);
		txtVal500m.setOnClickListener(this);

		llVolume.setOnTouchListener(this);
		llAmount.setOnTouchListener(this);

		// The adapter holds 20 blank rows. processOrderBookPacket writes bids into rows 0–9 and
		// offers into rows 10–19, and a row click reads its price into the price field.
		mAdapter = new CalculatorListAdapter(this);

		mAdapter.addObjects(getDummy());
		mListView.setAdapter(mAdapter);
		mListView.setOnTouchListener(this);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				doClickPrice(position);
			}
		});

		// There are two indicator dots: dot 0 marks the mode's own panel and dot 1 the list, as
		// setSelected and swipeItem set them.
		IndicatorHelper.initIndicators(this, llIndicator, 2, R.drawable.indicator_calculator);

		if(!PrefStore.getBoolean("hide_tutorial_calculator", Boolean.FALSE)) {
			navigateToTutorial(4);
		}

		// Each extra is parsed in its own try, so an extra that is absent (getStringExtra gives
		// null) or unparsable skips only that step. Commas and dots are stripped before parsing,
		// so "1,250" becomes 1250.
		Intent intent = getIntent();

		boolean price_ok = false;

		try{
			price = (long)Double.parseDouble(intent.getStringExtra("price").replaceAll(",", "").replaceAll("\\.", ""));
			setPrice(price);
			price_ok=true;
		}catch(Exception e){}

		try{
			volume = (long)Double.parseDouble(intent.getStringExtra("volume").replaceAll(",", "").replaceAll("\\.", ""));
			setVolume(volume);

			// A volume extra selects volume mode only when no price could be read. An is_volume
			// extra of "true" selects volume mode whatever the price.
			if(!price_ok)
				setSelected(VOLUME);
		}catch(Exception e){}

		try{
			if(intent.getStringExtra("is_volume").equals("true"))
				setSelected(VOLUME);
		}catch(Exception e){}

		// The order book runs first. Both handlers catch their own parsing failures, so the quote
		// is still processed when the book is malformed.
		try{
			processOrderBookPacket(intent.getStringExtra("order_book"));
			processQuotePacket(intent.getStringExtra("quote"));
		}catch(Exception e){}
	}

	/**
	 * The list needs at least 20 rows, because processOrderBookPacket addresses rows 0 to 19
	 * directly.
	 */
	private List<ContactProfile> getDummy() {
		List<ContactProfile> results = new ArrayList<ContactProfile>();

		for(int i=0; i<20; i++){
			results.add(new ContactProfile());
		}

		return results;
	}

	@Override
	public void onClick(View view) {
		// Dispatches by view id. The 00 key is passed as 10, which doButton treats as a shift by
		// two digits.
		switch(view.getId()) {
			case R.id.btn_enter_price:
				setSelected(PRICE);
				break;
			case R.id.btn_enter_volume:
				setSelected(VOLUME);
				break;
			case R.id.btn_enter_amount:
				setSelected(AMOUNT);
				break;

			case R.id.btn_cancel:
				doCancel();
				break;
			case R.id.btn_confirm:
				doConfirm();
				break;
			case R.id.img_up:
				doUp();
				break;
			case R.id.img_down:
				doDown();
				break;
			case R.id.img_back:
				doBack();
				break;
			case R.id.img_close:
				doClear();
				break;

			case R.id.txt_btn00:
				doButton(10);
				break;
			case R.id.txt_btn0:
				doButton(0);
				break;
			case R.id.txt_btn1:
				doButton(1);
				break;
			case R.id.txt_btn2:
				doButton(2);
				break;
			case R.id.txt_btn3:
				doButton(3);
				break;
			case R.id.txt_btn4:
				doButton(4);
				break;
			case R.id.txt_btn5:
				doButton(5);
				break;
			case R.id.txt_btn6:
				doButton(6);
				break;
			case R.id.txt_btn7:
				doButton(7);
				break;
			case R.id.txt_btn8:
				doButton(8);
				break;
			case R.id.txt_btn9:
				doButton(9);
				break;

			case R.id.txt_vol_plus10:
				doVolumePlus(10);
				break;
			case R.id.txt_vol_plus50:
				doVolumePlus(50);
				break;
			case R.id.txt_vol_plus100:
				doVolumePlus(100);
				break;
			case R.id.txt_vol_div2:
				doVolumeDiv(2);
				break;
			case R.id.txt_vol_div3:
				doVolumeDiv(3);
				break;
			case R.id.txt_vol_div4:
				doVolumeDiv(4);
				break;
			case R.id.txt_vol_div5:
				doVolumeDiv(5);
				break;

			case R.id.txt_val_1m:
				doValuePlus(1000000);
				break;
			case R.id.txt_val_5m:
				doValuePlus(5000000);
				break;
			case R.id.txt_val_10m:
				doValuePlus(10000000);
				break;
			case R.id.txt_val_50m:
				doValuePlus(50000000);
				break;
			case R.id.txt_val_100m:
				doValuePlus(100000000);
				break;
			case R.id.txt_val_200m:
				doValuePlus(200000000);
				break;
			case R.id.txt_val_500m:
				doValuePlus(500000000);
				break;
		}
	}

	@Override
	public void onResume() {
		try {
			super.onResume();

			// Sets the default locale and the resource configuration to US on every resume. The
			// try means a failure is only logged.
			Locale locale = Locale.US;
			Locale.setDefault(locale);
			Configuration config = getBaseContext().getResources()
					.getConfiguration();
			config.locale = locale;
			getBaseContext()
					.getResources()
					.updateConfiguration(
							config,
							getBaseContext().getResources()
									.getDisplayMetrics());

		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	
	/**
	 * resetBg hides all three panels first. Then the chosen mode's button is highlighted, its
	 * panel shown and its field redrawn. Price mode shows the list and hides the indicator, since
	 * swipes do nothing there; volume and amount modes start on their own panel with dot 0
	 * selected.
	 */
	private void setSelected(int pos) {	
		resetBg();
		
		currentPos = pos;
		
		if(pos==PRICE) {
			btnEnterPrice.setBackgroundColor(getResources().getColor(R.color.color_7));
			
			llIndicator.setVisibility(View.INVISIBLE);
			llList.setVisibility(View.VISIBLE);
			
			currentTab = TAB_LIST;
			
			setPrice(price);
		}else if(pos==VOLUME) {
			btnEnterVolume.setBackgroundColor(getResources().getColor(R.color.color_7));
			
			llIndicator.setVisibility(View.VISIBLE);
			IndicatorHelper.setIndicatorAsSelected(llIndicator, 0);
			llVolume.setVisibility(View.VISIBLE);
			
			currentTab = TAB_VOLUME;
			
			setVolume(volume);
		}else {
			btnEnterAmount.setBackgroundColor(getResources().getColor(R.color.color_7));
			
			llIndicator.setVisibility(View.VISIBLE);
			IndicatorHelper.setIndicatorAsSelected(llIndicator, 0);
			llAmount.setVisibility(View.VISIBLE);
			
			currentTab = TAB_AMOUNT;
			
			setValue(value);
		}
	}
	
	private void resetBg() {
		btnEnterPrice.setBackgroundColor(getResources().getColor(R.color.color_8));
		btnEnterVolume.setBackgroundColor(getResources().getColor(R.color.color_8));
		btnEnterAmount.setBackgroundColor(getResources().getColor(R.color.color_8));
		
		llList.setVisibility(View.GONE);
		llVolume.setVisibility(View.GONE);
		llAmount.setVisibility(View.GONE);
	}

	/**
	 * Toggles between the mode's own panel and the list, moving the indicator to dot 1 for the
	 * list and dot 0 for the panel. In price mode it does nothing.
	 */
	private void swipeItem() {
		if(currentPos == VOLUME) {
			if(currentTab == TAB_VOLUME) {
				currentTab = TAB_LIST;
				
				llVolume.setVisibility(View.GONE);
				llList.setVisibility(View.VISIBLE);

				IndicatorHelper.setIndicatorAsSelected(llIndicator, 1);
			}else {
				currentTab = TAB_VOLUME;
				
				llList.setVisibility(View.GONE);
				llVolume.setVisibility(View.VISIBLE);

				IndicatorHelper.setIndicatorAsSelected(llIndicator, 0);
			}
		}else if(currentPos == AMOUNT) {
			if(currentTab == TAB_AMOUNT) {
				currentTab = TAB_LIST;
				
				llAmount.setVisibility(View.GONE);
				llList.setVisibility(View.VISIBLE);
				
				IndicatorHelper.setIndicatorAsSelected(llIndicator, 1);
			}else {
				currentTab = TAB_AMOUNT;
				
				llList.setVisibility(View.GONE);
				llAmount.setVisibility(View.VISIBLE);
				
				IndicatorHelper.setIndicatorAsSelected(llIndicator, 0);
			}
		}
	}

	public double getVolume() {
		return volume;
	}

	public double getPrice() {
		return price;
	}

    /**
     * The total is price × volume × 100, multiplied as longs before it becomes a double: price
     * 1,250 and volume 4 give 500,000.
     */
    public void calculateTotal() {
        try {
			double value = price * volume * 100;

			txtTotal.setText(priceFormat.format(value));
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Returns the displayed, grouped text such as "1,250" rather than the raw numbers. The result
     * goes to the parent activity when there is one.
     */
    private void doCancel() {
        try {
			Intent returnIntent = new Intent();
			returnIntent.putExtra("price", txtPrice.getText().toString());
			returnIntent.putExtra("volume", txtVolume.getText().toString());

			if (getParent() == null) {
				setResult(RESULT_CANCELED, returnIntent);
			} else {
				getParent().setResult(RESULT_CANCELED, returnIntent);
			}

			closeActivity();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Gives the same result as doCancel, but with RESULT_OK.
     */
    private void doConfirm() {
		try {
			Intent returnIntent = new Intent();
			returnIntent.putExtra("price", txtPrice.getText().toString());
			returnIntent.putExtra("volume", txtVolume.getText().toString());
			
			if(getParent() == null) {
				setResult(RESULT_OK, returnIntent);
			} else {
				getParent().setResult(RESULT_OK, returnIntent);
			}
			
			closeActivity();
		} catch (Exception e) {
		}
    }

	/**
	 * Clears only the current mode's field. In amount mode setValue then derives volume 0 from it.
	 */
	private void doClear() {
		try {
			if(currentPos == PRICE){
				price = 0;
				setPrice(0);
			}else if(currentPos == VOLUME){
				volume = 0;
				setVolume(0);
			}else{
				value = 0;
				setValue(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drops the last digit with integer division, so 1,234 becomes 123 and 5 becomes 0.
	 */
	private void doBack() {
		try {
			if(currentPos == PRICE){
				price /= 10;
				setPrice(price);
			}else if(currentPos == VOLUME){
				volume /= 10;
				setVolume(volume);
			}else{
				value /= 10;
				setValue(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// v == 10 stands for the "00" key
	private void doButton(int v) {
		// A digit is appended by shifting one decimal place: price 12 and key 5 give 125, and the
		// 00 key turns 12 into 1,200. Price has no cap. Volume and value are clamped after the
		// shift, so volume 40,000 plus key 1 gives 50,000.
		try {
			if(currentPos == PRICE){
				if(v==10) {
					price *= 100;
				} else {
					price*=10;
					price+=v;
				}

				setPrice(price);
			} else if(currentPos == VOLUME){
				if(v==10) {
					volume *= 100;
				} else {
					volume*=10;
					volume+=v;
				}

				if(volume > MAX_VOLUME){
					volume = MAX_VOLUME;
				}

				setVolume(volume);
			}else{
				if(v==10) {
					value *= 100;
				} else {
					value*=10;
					value+=v;
				}

				if(value > MAX_VALUE){
					value = MAX_VALUE;
				}

				setValue(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doVolumePlus(int i) {
		try {
			volume += i;

			if(volume > MAX_VOLUME){
				volume = MAX_VOLUME;
			}

			setVolume(volume);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This is integer division: volume 45 divided by 2 gives 22.
	 */
	private void doVolumeDiv(int i) {
		try {
			volume /= i;
			setVolume(volume);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doValuePlus(long i) {
		try {
			value += i;

			if(value > MAX_VALUE){
				value = MAX_VALUE;
			}

			setValue(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Price moves along MarketData's tick ladder, and the price is narrowed to int for that call.
	 * Volume steps by 1 and value by 1,000,000, both capped.
	 */
	private void doUp() {
		try {
			if(currentPos == PRICE){
				price = MarketData.getInstance().nextTick((int)price);
				setPrice(price);
			}else if(currentPos == VOLUME){
				volume +=1;

				if(volume> MAX_VOLUME){
					volume = MAX_VOLUME;
				}

				setVolume(volume);
			}else{
				value += 1000000;

				if(value > MAX_VALUE){
					value = MAX_VALUE;
				}

				setValue(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Volume stops at 0 by skipping the step. Value is stepped and then floored at 0, so 500,000
	 * goes to 0.
	 */
	private void doDown() {
		try {
			if(currentPos == PRICE){
				price = MarketData.getInstance().previousTick((int)price);
				setPrice(price);
			}else if(currentPos == VOLUME){
				if(volume>0) {
					volume -=1;
					setVolume(volume);
				}
			}else{
				value -= 1000000;

				if(value < 0) {
					value = 0;
				}

				setValue(value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the clicked row's formatted price and strips the separators to get a number back. A
	 * blank row fails to parse and leaves the price unchanged.
	 */
	private void doClickPrice(int position) {
    	try{
    		ContactProfile item = mAdapter.getItem(position);

			price = (long) Double.parseDouble(item.getWard().replaceAll(",", "").replaceAll("\\.", ""));

			setPrice(price);
		}catch(Exception e) {
			e.printStackTrace();
		}
    }

	public void processOrderBookPacket(String paket) {
		try {
			// The _p value becomes prevPrice and sets the two limit labels. If it is missing or
			// not a number, prevPrice keeps its earlier value.
			String ob = PayloadDecoder.extractValue(paket, " _p=");
			double prevOB = Double.parseDouble(ob);

			prevPrice = prevOB;

			txtLimitHigh.setText(priceFormat.format(MarketData.getInstance()
					.getUpperLimitPrice(prevOB)));

			txtLimitLow.setText(priceFormat
					.format(MarketData.getInstance().getLowerLimitPrice(prevOB)));
		} catch (Exception e) {

		}
		
		try {
			String temp;
			double price, volume, lot;
			int preColor;
			ContactProfile item;

			double max = 0;
			
			// There are ten depth levels. Bid level i goes to row 9−i, so level 0 sits in row 9
			// just above the offers, and offer level i goes to row 10+i.
			int len = 10;
			for(int i = 0;i < len; i++) {
				boolean bidFilled;
				boolean askFilled;

				// bids fill the upper half of the list, from the bottom up
				item = mAdapter.getItem(9-i);

				try {
					// A level is pipe-separated with at least four fields: field 0 is the price
					// and field 1 the volume. A level that is missing, too short or malformed
					// throws, and its row's texts are blanked.
					temp = PayloadDecoder.extractValue(paket, " _b" + i + "=");

					if(temp == null || temp.length() < 2){
						throw new Exception();
					}

					String[] data = temp.split("\\|");

					price = Double.parseDouble(data[0]);
					volume = Double.parseDouble(data[1]);
					lot = Double.parseDouble(data[3]);

					// Percent is measured against prevPrice, so 1,050 against 1,000 gives 5.00%.
					// With prevPrice 0 the percent is 0.
					double percent  = prevPrice == 0 ? 0 : (price-prevPrice)*100/prevPrice;

					max = (volume > max) ? volume : max;

					preColor = MarketData.getInstance().getPriceChangeColor(getResources(), price, prevPrice);

					item.setWard(priceFormat.format(price));
					item.setProvince(priceFormat.format(price));
					item.setCountry(persenFormat.format(percent)+"%");
					item.setKey(priceFormat.format(volume));
					item.setLevel(preColor);

					bidFilled = true;
				} catch (Exception e) {
					item.setWard("");
					item.setProvince("");
					item.setCountry("");
					item.setKey("");

					bidFilled = false;
				}

				// offers fill the lower half of the list
				item = mAdapter.getItem(i+10);

				try {
					temp = PayloadDecoder.extractValue(paket, " _o" + i + "=");

					if(temp == null || temp.length() < 2){
						throw new Exception();
					}

					String[] data = temp.split("\\|");

					price = Double.parseDouble(data[0]);
					volume = Double.parseDouble(data[1]);
					lot = Double.parseDouble(data[3]);

					double percent  = prevPrice == 0 ? 0 : (price-prevPrice)*100/prevPrice;

					max = (volume > max) ? volume : max;

					preColor = MarketData.getInstance().getPriceChangeColor(getResources(), price, prevPrice);

					item.setWard(priceFormat.format(price));
					item.setProvince(priceFormat.format(price));
					item.setCountry(persenFormat.format(percent)+"%");
					item.setKey(priceFormat.format(volume));
					item.setLevel(preColor);

					askFilled = true;
				} catch (Exception e) {
					item.setWard("");
					item.setProvince("");
					item.setCountry("");
					item.setKey("");

					askFilled = false;
				}

				// a level with neither a bid nor an offer is left as empty rows
				if(!bidFilled && !askFilled) {
					continue;
				}
			}
			
			// A single notify after all 20 rows are written makes the list redraw once.
			mAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void processQuotePacket(String paket) {
		try {
			// This runs before the last price is read, so the change below is measured against
			// this packet's _p.
			String ob = PayloadDecoder.extractValue(paket, " _p=");
			double prevOB = Double.parseDouble(ob);
			
			prevPrice = prevOB;
			
			txtLimitHigh.setText(priceFormat.format(MarketData.getInstance().getUpperLimitPrice(prevOB)));
			txtLimitLow.setText(priceFormat.format(MarketData.getInstance().getLowerLimitPrice(prevOB)));
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
				return;
			}
		}
		
		try {
			// The _s value is shown as it is in the stock code label.
			String status = PayloadDecoder.extractValue(paket, " _s=");
			
			txtStockCode.setText(status);
		} catch (Exception e) {
			
		}
		
		try {
			String ob = PayloadDecoder.extractValue(paket, " _l=");
			double fLast = Double.parseDouble(ob);
			
			last = fLast;
			int preColor = MarketData.getInstance().getPriceChangeColor(getResources(), last, prevPrice);
			txtLast.setText(priceFormat.format(last));
			txtLast.setTextColor(preColor);
			
			// Change in points and percent is measured from prevPrice: last 1,050 against 1,000
			// shows 50 and 5.00%, all in the same change color.
			double changeDeg = (last - prevPrice);
			txtChg.setText(priceFormat.format(changeDeg));
			txtChg.setTextColor(preColor);
 			changeDeg= prevPrice == 0 ? 0 : changeDeg*100/prevPrice;
			txtChgPersen.setText(persenFormat.format(changeDeg)+"%");
			txtChgPersen.setTextColor(preColor);
			
		} catch (Exception e) {
			
		}
    }

    /**
     * Shows the given price and recomputes the total from the price field rather than the
     * argument. In price mode it also mirrors the price into txtValue.
     */
    public void setPrice(long price) {
	    try {
	    	txtPrice.setText(priceFormat.format(price));
	    	calculateTotal();
	    	
		    if(currentPos==0) {
		    	txtValue.setText(priceFormat.format(price));
		    }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
    }
    
    /**
     * Volume is derived as floor(value / price / 100): value 5,000,000 at price 1,250 gives 40.
     * The cap here only bounds the argument. txtValue shows the value only in amount mode, and
     * then setVolume redraws the volume and the total.
     */
    public void setValue(long value) {
    	if(value>MAX_VALUE)
    		value = MAX_VALUE;
    	
    	try {
    		volume = (long) Math.floor(((double)value / (double)price / 100.0));
	    	
	    	if(currentPos!=1 && currentPos!=0)
	    		txtValue.setText(priceFormat.format(value));
	    	setVolume(volume);
	    } catch (Exception e) {
	        e.printStackTrace(); 
	    }
    }
    
    /**
     * Does not store vol, but a vol over the cap clamps the volume field too; callers set the
     * volume field first. In volume mode txtValue mirrors it.
     */
    public void setVolume(long vol) {
    	try{
    		if(vol>MAX_VOLUME)
    			volume = vol = MAX_VOLUME;
    		txtVolume.setText(priceFormat.format(vol));
    		calculateTotal();
    		if(currentPos==1)
    			txtValue.setText(priceFormat.format(vol));
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
    }
}
