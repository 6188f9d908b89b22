/*
 * Shows the user's open orders in a two-part grid and lets them amend the price and volume of one
 * selected order, or withdraw it. Packets arrive as raw strings. processOrderListPacket fills both
 * list adapters with shared ContactProfile rows. processOrderBookPacket rewrites a 20-row price
 * ladder, processQuotePacket updates the reference price, and the reply handlers report results.
 * Tapping a row sets activeStock and fills the form; the buttons open a confirmation dialog whose
 * success callback sends the request through TradeClient. Adapters are built in onCreate and
 * outlive the view, which is bound in onCreateView and released in onDestroyView.
 */
package com.lorlalor.skytrade.winvest.fragment.order.stockorder;

import butterknife.ButterKnife;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActCalculator;
import com.lorlalor.skytrade.winvest.adapter.AmendRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.CodeAmendRecyclerAdapter;
import com.lorlalor.skytrade.winvest.adapter.PriceListAdapter;
import com.lorlalor.skytrade.winvest.dialog.DialogAccount;
import com.lorlalor.skytrade.winvest.dialog.DialogAmend;
import com.lorlalor.skytrade.winvest.dialog.DialogWithdraw;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;
import com.lorlalor.skytrade.winvest.widget.MyHorizontalScrollView;

import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.OrderSide;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;
import app.ui.ItemClickSupport;
import app.ui.ScrollSync;

import storage.PrefStore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.ContactProfile;
import model.OrderDetail;

/**
 * Serves as the item click listener for both recyclers and as the click listener for the price
 * field, the volume field and both action buttons.
 */
public class FragmentAmendWithdraw extends BaseFragment
		implements ItemClickSupport.ItemClickedListener, View.OnClickListener {

	RecyclerView rvCode;
	RecyclerView rvContent;
	MyHorizontalScrollView hsvContent;
	ImageView imgScrollLeft;
	ImageView imgScrollRight;
	ListView lvPrice;
	TextView fieldPrice;
	TextView fieldVolume;
	TextView fieldRestVolume;
	TextView txtMessage;
	CheckBox cbDoNotChangeVol;
	Button btnAmend;
	Button btnWithdraw;
	LinearLayout llBottom;
	TextView txtTitleNotif;

	TextView txtCodeName;
	TextView btnOrderList;
	LinearLayout rlBottom;

	/**
	 * Reference price taken from the " _p=" key of order-book or quote packets. Every ladder row's
	 * percent change and color is measured against it, and it keeps its old value when a packet
	 * lacks the key or it fails to parse.
	 */
	private double prevPrice = 0;

	/**
	 * Set from the " _l=" key in processQuotePacket.
	 */
	private double last = 0;
	private CodeAmendRecyclerAdapter codeRecyclerAdapter;
	private AmendRecyclerAdapter amendRecyclerAdapter;
	private PriceListAdapter mAdapter;

	/**
	 * -1 means no row is selected; onItemClicked compares against it to tell a repeat tap on the
	 * same row from a tap on a new one.
	 */
	private int currentPosition = -1;
	private DecimalFormat indexFormat = new DecimalFormat("###,###,##0.000");
	/**
	 * Whole numbers with grouping, so 1250000.0 formats as 1,250,000; getPrice and getVolume strip
	 * those commas back out when reading the fields.
	 */
	private DecimalFormat priceFormat = new DecimalFormat("###,###,##0");
	/**
	 * Two decimals, used for ladder percentages, so 5.0 becomes 5.00.
	 */
	private DecimalFormat persenFormat = new DecimalFormat("###,###,##0.00");
	private ContactProfile currentStock;

	public static FragmentAmendWithdraw newInstance() {
		return new FragmentAmendWithdraw();
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_amend_withdraw, container, false);
		ButterKnife.bind(this, view);

		// Hides the left arrow at scroll offset 0 and the right arrow at the maximum offset (child
		// width minus viewport width). Example: a 1200 px child in a 400 px viewport hides the
		// right arrow at x == 800.
		hsvContent.setOnScrollChangedListener(new MyHorizontalScrollView.OnScrollChangedListener() {
			@Override
			public void onScrollChanged(int x, int y, int oldX, int oldY) {
				imgScrollLeft.setVisibility(x == 0 ? View.GONE : View.VISIBLE);
				int max =
						(hsvContent.getChildAt(0).getMeasuredWidth() - hsvContent.getMeasuredWidth());
				imgScrollRight.setVisibility(x == max ? View.GONE : View.VISIBLE);
			}
		});

		rvCode.setHasFixedSize(true);
		rvCode.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
				false));
		// The adapter was created in onCreate, which runs before onCreateView, so it is non-null
		// here and keeps its rows when the view is recreated.
		rvCode.setAdapter(codeRecyclerAdapter);
		rvCode.addItemDecoration(new DividerItemDecoration(rvCode.getContext(),
				LinearLayoutManager.VERTICAL));
		// Both lists report to onItemClicked, which always reads the row from codeRecyclerAdapter.
		// This works because both adapters get the same number of rows in the same order.
		ItemClickSupport.attach(rvCode).setOnItemClickListener(this);

		rvContent.setHasFixedSize(true);
		rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
				false));
		rvContent.setAdapter(amendRecyclerAdapter);
		rvContent.addItemDecoration(new DividerItemDecoration(rvContent.getContext(),
				LinearLayoutManager.VERTICAL));
		ItemClickSupport.attach(rvContent).setOnItemClickListener(this);

		ScrollSync.syncScrolling(rvCode, rvContent);

		fieldPrice.setOnClickListener(this);
		fieldVolume.setOnClickListener(this);

		btnAmend.setOnClickListener(this);
		btnWithdraw.setOnClickListener(this);

		lvPrice.setAdapter(mAdapter);
		// Tapping a ladder row copies that row's price text into the price field.
		lvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				doClickPrice(position);
			}
		});

		// The fragment instance outlives its view, so a recreated view starts with nothing
		// selected.
		currentPosition = -1;

		return view;
	}

	/**
	 * Replays the cached order-book and quote strings so the ladder and prevPrice are rebuilt on
	 * return, without waiting for new packets.
	 */
	@Override public void onResume() {
		super.onResume();
		if (lastOrderBookMessage != null) {
			processOrderBookPacket(lastOrderBookMessage);
		}

		if (lastQuoteMessage != null) {
			processQuotePacket(lastQuoteMessage);
		}
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * Only caches the raw message.
	 */
	public void processPortfolioPacket(String msg) {
		try {
			lastPortfolioMessage = msg;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds both order lists from the " _data=" payload: orders are separated by '|' and fields
	 * within an order by '#'. An order with fewer than 18 fields throws, which ends the loop after
	 * the lists were cleared and skips the notify and reset steps; the exception is only printed.
	 */
	public void processOrderListPacket(String msg) {
		try {
			lastOrderListMessage = msg;

            String ordersTxt = PayloadDecoder.extractValue(msg, " _data=");
            String[] orders = ordersTxt.split("\\|");

            codeRecyclerAdapter.clearObjects();
            amendRecyclerAdapter.clearObjects();

            for (int i = 0; i < orders.length; i++) {
                String order = orders[i];
                // Skips blank or very short segments between separators.
                if (order.length() < 3) {
                    continue;
                }
                
                String[] sp = order.split("#");
                // Status is the first character of field 9. Only 'S', '0' and '1' orders are
                // listed; every other status is dropped.
                int orderStatus = sp[9].charAt(0);
                switch (orderStatus) {
                    case 'S':
                    case '0':
                    case '1':
                        String ex = sp[5];
                        double price = Double.parseDouble(sp[6]);
                        // Volumes arrive as decimal text such as "1500.0", so they are parsed as
                        // double and then truncated to long.
                        long volumeMatched = (long) Double.parseDouble(sp[16]);
                        double priceMatched = Double.parseDouble(sp[17]);
                        long remainVol = (long) Double.parseDouble(sp[8]);
                        long vol = (long) Double.parseDouble(sp[7]);

                        String status = sp[3];
                        status = MarketData.getInstance().getOrderTypeName(status);

                        String note = sp[12];

                        String phone = sp[2];
                        String title = sp[1];

                        String order_id = sp[11];
                        char side = sp[4].charAt(0);

                        // Field mapping: 11 order id to website, 5 to first name, 6 price to ward,
                        // 17 matched price to subtitle, 16 matched volume to key, 8 remaining to
                        // icon, 7 volume to color, 3 type name to description, 12 to footer, 2 to
                        // phone, 1 to title. doSelected, doWithdraw and doAmend read these slots
                        // back.
                        ContactProfile profile = new ContactProfile();
                        profile.setWebsite(order_id);
                        profile.setFirstName(ex);
                        profile.setWard(priceFormat.format(price));
                        profile.setSubtitle(priceFormat.format(priceMatched));
                        profile.setKey(priceFormat.format(volumeMatched));
                        profile.setIcon(priceFormat.format(remainVol));
                        profile.setColor(priceFormat.format(vol));
                        profile.setDescription(status);
                        profile.setFooter(note);
                        profile.setPhone(phone);
                        profile.setTitle(title);

                        int sideColor = MarketData.getInstance().getSideColor(getContext().getResources(), side);
                        profile.setLevel(sideColor);

                        // Buy orders are marked active and unlocked; every other side is marked
                        // inactive and locked.
                        if (side == OrderSide.BUY) {
                            profile.setActive(true);
                            profile.setLocked(false);
                        }
                        else {
                            profile.setActive(false);
                            profile.setLocked(true);
                        }

                        // The same profile object goes into both adapters, which keeps row
                        // positions aligned between the two lists.
                        codeRecyclerAdapter.addObbject(profile);
                        amendRecyclerAdapter.addObbject(profile);
                        break;
                    default:
                        break;
                }
            }

            codeRecyclerAdapter.notifyDataSetChanged();
            amendRecyclerAdapter.notifyDataSetChanged();

            // Clears any highlight and hides the action panel, since a selected position may now
            // point at a different order.
            codeRecyclerAdapter.resetAll();
            llBottom.setVisibility(View.GONE);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    private String lastOrderBookMessage = null;
	/**
	 * Rewrites the 20 placeholder rows of mAdapter in place. Bid level i (" _b"+i+"=") goes to row
	 * 9 - i and offer level i (" _o"+i+"=") to row 10 + i, so b0 sits at row 9 directly above o0
	 * at row 10. Each level is "price|volume|total" text.
	 */
	public void processOrderBookPacket(String msg) {
		try {
            lastOrderBookMessage = msg;

			String price;
			String volume;
			String ct;

	        double vol_max = 0;

            try {
                price = PayloadDecoder.extractValue(msg, " _p=");
                prevPrice = Double.parseDouble(price);
            } catch (Exception e) {
                // the previous price is kept
            }

            boolean isBuy;
            boolean isSell;

	        for (int i = 0; i < 10; i++) {
		        OrderDetail orderItem = mAdapter.getItem(10 - 1 - i);
		        // Every row carries the integer reference price, including rows that end up blank.
		        orderItem.setVolume((int) prevPrice);

		        isBuy = false;
                isSell = false;

		        // BUY QUEUE
		        try {
                    String tag = " _b" + i + "=";
                    String temp = PayloadDecoder.extractValue(msg, tag);
                    // A missing or too-short level jumps to the catch, which blanks the row.
                    // Unparsable numbers or fewer than three parts end up there as well.
                    if (temp == null || temp.length() < 2) {
                        throw new Exception();
                    }

                    String[] ords = temp.split("\\|");
                    price = ords[0];
                    double prc = Double.parseDouble(price);

                    volume = ords[1];
                    double vol = Double.parseDouble(volume);

                    ct = ords[2];
                    double totalVol = Double.parseDouble(ct);

                    double dpc = prc - prevPrice;
                    // Percent change from the reference: prc 1050 with prevPrice 1000 gives dpc 50
                    // and 5.00%. A zero reference gives 0%.
                    double dpctp = prevPrice == 0 ? 0 : (dpc * 100) / prevPrice;

                    // Tracks the largest volume across both sides for the scaling pass below.
                    if (vol > vol_max) {
                        vol_max = vol;
                    }

                    orderItem.setCode(priceFormat.format(prc));
                    orderItem.setTitle(priceFormat.format(prc));
                    orderItem.setNote(persenFormat.format(dpctp) + "%");
                    orderItem.setQuantity((int) vol);
                    orderItem.setName(priceFormat.format(vol));
                    orderItem.setDate(priceFormat.format(totalVol));

                    // The row color comes from comparing this price with the reference price.
                    int txtColor = MarketData.getInstance().getPriceChangeColor(getResources(), prc, prevPrice);
                    orderItem.setCount(txtColor);

                    isBuy = true;

                } catch (Exception e) {
			        orderItem.setCode("");
			        orderItem.setTitle("");
			        orderItem.setNote("");
			        orderItem.setName("");
			        orderItem.setDate("");
			        orderItem.setQuantity(0);
		        }

                orderItem = mAdapter.getItem(i + 10);
                orderItem.setVolume((int) prevPrice);

                // SELL QUEUE
                try {
                    // Same parsing as the bid side, applied to offer level i.
                    String tag = " _o" + i + "=";
                    String temp = PayloadDecoder.extractValue(msg, tag);
                    if (temp == null || temp.length() < 2) {
                        throw new Exception();
                    }

                    String[] ords = temp.split("\\|");
                    price = ords[0];
                    double prc = Double.parseDouble(price);

                    volume = ords[1];
                    double vol = Double.parseDouble(volume);

                    ct = ords[2];
                    double totalVol = Double.parseDouble(ct);

                    double dpc = prc - prevPrice;
                    double dpctp = prevPrice == 0 ? 0 : (dpc * 100) / prevPrice;

                    if (vol > vol_max) {
                        vol_max = vol;
                    }

                    orderItem.setCode(priceFormat.format(prc));
                    orderItem.setTitle(priceFormat.format(prc));
                    orderItem.setNote(persenFormat.format(dpctp) + "%");
                    orderItem.setQuantity((int) vol);
                    orderItem.setName(priceFormat.format(vol));
                    orderItem.setDate(priceFormat.format(totalVol));

                    int txtColor = MarketData.getInstance().getPriceChangeColor(getResources(), prc, prevPrice);
                    orderItem.setCount(txtColor);

                    isSell = true;

                } catch (Exception e) {
                    orderItem.setCode("");
                    orderItem.setTitle("");
                    orderItem.setNote("");
                    orderItem.setName("");
                    orderItem.setDate("");
                    orderItem.setQuantity(0);
                }

		        // a level that has neither a bid nor an offer leaves both rows blank
		        if (!isBuy && ! isSell) {
			        continue;
		        }
	        }

            // Normalize volume
            for (int i = 0; i < 10; i ++) {
                // Turns each row's quantity into a percent of vol_max. For example, 300 with
                // vol_max 1200 becomes 25, so the largest level reads 100 and blank rows stay 0.
                OrderDetail orderItem = mAdapter.getItem(i);
                OrderDetail orderItem2 = mAdapter.getItem(i + 10);

                double vol1 = orderItem.getQuantity();
                double vol2 = orderItem2.getQuantity();

                vol1 = (vol1 * 100.0) / vol_max;
                orderItem.setQuantity((int) vol1);

                vol2 = (vol2 * 100.0) / vol_max;
                orderItem2.setQuantity((int) vol2);
            }

	        // One notify after all 20 rows are updated, so the list redraws once.
	        mAdapter.notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    private String lastQuoteMessage = null;
	/**
	 * Updates prevPrice and last independently; a missing key leaves that value as it was. The
	 * ladder is not recomputed here and picks up the new prevPrice on the next order-book packet.
	 */
	public void processQuotePacket(String msg) {
		try {
            lastQuoteMessage = msg;

            String volume;

            try {
                volume = PayloadDecoder.extractValue(msg, " _p=");
                prevPrice = Double.parseDouble(volume);
            } catch (Exception e) {
                // the previous price is kept
            }

            try {
                volume = PayloadDecoder.extractValue(msg, " _l=");
                last = Double.parseDouble(volume);
            } catch (Exception e) {
                // the last price is kept
            }

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    private String lastOrderListMessage = null;
	private String lastPortfolioMessage = null;

	/**
	 * Reads the "is_pin_entered" preference, which defaults to false. When it is not set, opens
	 * the account dialog and returns false.
	 */
	private boolean checkIfPinEntered() {
		boolean pinEntered = PrefStore.getBoolean("is_pin_entered", Boolean.FALSE);
		if (pinEntered == false) {
			showAccountDialog();
			return false;
		}
		return true;
	}

	private DialogWithdraw dialogWithdraw;
	private DialogAmend dialogAmend;
	private DialogAccount dialogAccount;
	/**
	 * Profile of the row last tapped in onItemClicked. doWithdraw, doAmend and the send methods
	 * read its title and order id and write its value, so a row must have been selected first.
	 */
	private ContactProfile activeStock = null;
	/**
	 * The price field gets the ward slot, which holds the order price formatted with grouping.
	 */
	private void doSelected(ContactProfile profile) {
		try {
			fieldPrice.setText(profile.getWard());
			fieldVolume.setText(profile.getVolume());

			// The rest volume field shows the order's lots left (field 7) followed by " Lot".
			String tmp = profile.getColor()+" Lot";
			fieldRestVolume.setText(tmp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * A ladder row's code holds its formatted price, or "" for an empty level.
     */
    private void doClickPrice(int position) {
        try {
            OrderDetail orderDetail = mAdapter.getItem(position);
            fieldPrice.setText(orderDetail.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Sets both fields to "0", removes the highlight and hides the action panel; each amend or
	 * withdraw reply calls it.
	 */
	private void doReset() {
		try {
			fieldPrice.setText("0");
			fieldVolume.setText("0");

            codeRecyclerAdapter.resetAll();
			llBottom.setVisibility(View.GONE);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores price × volume × 100 as the order value, so price 1,250 with volume 10 gives
	 * 1,250,000. Then opens a confirmation dialog built from activeStock; only its success
	 * callback sends the request.
	 */
	private void doWithdraw() {
		try {
			double price = getPrice();

            double vol = getVolume();

            double province = price * vol * 100.0;
            activeStock.setProvince(priceFormat.format(province));

			txtCodeName.setText(activeStock.getTitle());

			dialogWithdraw = new DialogWithdraw(getContext(), activeStock);
			if (!dialogWithdraw.isShowing()) {
				dialogWithdraw.show();
                // setData runs after show(), and doSendWithdraw runs only when the dialog reports
                // success.
                dialogWithdraw.setData();

                dialogWithdraw.setDialogWithdrawListener(new DialogWithdraw.DialogWithdrawListener() {
                    @Override public void onSuccess() {
                        doSendWithdraw();
                    }
                });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void doSendWithdraw() {
        try {
            // The order id sits in the website slot, filled from field 11 of the order list.
            String orderId = activeStock.getWebsite();

            ConnectionListener dealer = TradeClient.getInstance().getListener();
            TradeClient.getInstance().sendWithdraw(dealer, orderId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	private void doAmend() {
		try {
			double price = getPrice();
			// getPrice returns 0 for blank or unparsable text, so this test also rejects bad
			// input.
			if (price <= 0) {
				longToast("Please Enter Price.");
				return;
			}

			double vol = getVolume();
			if (vol <= 0) {
				longToast("Please Enter Volume.");
				return;
			}

			double province = price * vol * 100.0;
			activeStock.setProvince(priceFormat.format(province));

			txtCodeName.setText(activeStock.getTitle());

			dialogAmend = new DialogAmend(getContext(), activeStock);
			if (!dialogAmend.isShowing()) {
				dialogAmend.show();
                // The dialog gets both fields re-read and reformatted, so "1.250" is shown as
                // 1,250.
                dialogAmend.setData(priceFormat.format(getPrice()), priceFormat.format(getVolume()));

                dialogAmend.setDialogAmendListener(new DialogAmend.DialogAmendListener() {
                    @Override public void onSuccess() {
                        doSendAmend();
                    }
                });
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Re-reads both fields at send time and truncates them to int, then sends them to TradeClient
	 * together with the selected order's id.
	 */
	private void doSendAmend() {
        try {
            double price = getPrice();
            double vol = getVolume();

            String orderId = activeStock.getWebsite();

            ConnectionListener dealer = TradeClient.getInstance().getListener();
            TradeClient.getInstance().sendAmend(dealer, orderId, (int) price, (int) vol);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Removes every comma and dot before parsing, so "1,250" and "1.250" both give 1250 and "12.5"
	 * gives 125. Empty or non-numeric text yields 0 and prints a stack trace.
	 */
	private double getPrice() {
        double num = 0D;
        try {
            String price = fieldPrice.getText().toString();
            price = price.replaceAll(",", "").replaceAll("\\.", "");
            num = Double.parseDouble(price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
	}

	/**
	 * Same stripping and fallback to 0 as getPrice, applied to the volume field.
	 */
	private double getVolume() {
        double num = 0D;
        try {
            String volume = fieldVolume.getText().toString();
            volume = volume.replaceAll(",", "").replaceAll("\\.", "");
            num = Double.parseDouble(volume);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
	}

	/**
	 * 25 blank profiles, so both lists have rows before the first order-list packet replaces them.
	 */
	private List<ContactProfile> getDummy() {
		List<ContactProfile> profiles = new ArrayList<>();
		for (int i = 0; i < 25; i++) {
			ContactProfile profile = new ContactProfile("", "");
			profiles.add(profile);
		}
		return profiles;
	}

	/**
	 * Exactly 20 blank rows. processOrderBookPacket writes indexes 0 to 19 and relies on this
	 * count.
	 */
	private List<OrderDetail> getDummyPrice() {
		List<OrderDetail> orderDetails = new ArrayList<>();
		for (int i = 0; i < 20; i++) {
			OrderDetail orderDetail = new OrderDetail("", "", "", "");
			orderDetails.add(orderDetail);
		}
		return orderDetails;
	}

	private void showAccountDialog() {
		dialogAccount = new DialogAccount(getContext());
		if (!dialogAccount.isShowing()) {
			dialogAccount.show();
		}
	}

	/**
	 * On success, shows the notice panel for 10 seconds (10000 ms) via mHandler. The delayed hide
	 * runs only if the fragment is still added.
	 */
	private void showDialogWithdraw() {
		dialogWithdraw = new DialogWithdraw(getContext(), currentStock);
		if (!dialogWithdraw.isShowing()) {
			dialogWithdraw.show();
			dialogWithdraw.setDialogWithdrawListener(new DialogWithdraw.DialogWithdrawListener() {
				@Override public void onSuccess() {

					rlBottom.setVisibility(View.VISIBLE);
					mHandler.postDelayed(new Runnable() {
						@Override public void run() {
							if (isAdded()) {
								rlBottom.setVisibility(View.GONE);
							}
						}
					}, 10000);

					txtTitleNotif.setText("WITHDRAW");
					txtTitleNotif.setTextColor(getResources().getColor(R.color.yellow_orange));

				}
			});
		}

	}

	private void showAmendDialog() {
		dialogAmend = new DialogAmend(getContext(), currentStock);
		if (!dialogAmend.isShowing()) {
			dialogAmend.show();
		}
	}

	private void hideBottom() {
	}

	/**
	 * Highlights the given position and opens the action panel.
	 */
	private void showBottom(int position) {
		try {
			codeRecyclerAdapter.setItem(position);
			llBottom.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A tap on a new row selects it. A second tap on the same row while the panel is open clears
	 * the selection and hides the panel. A tap on the same row while the panel is hidden selects
	 * it again.
	 */
	@Override
	public void onItemClicked(RecyclerView parent, int position, View v) {
		ContactProfile profile = codeRecyclerAdapter.getItem(position);
		if (profile != null) {
			codeRecyclerAdapter.getItemCount();

			int visible = llBottom.getVisibility();

			if (currentPosition != position) {
				currentPosition = position;
			} else {
				if (visible == View.VISIBLE) {
					codeRecyclerAdapter.resetAll();
					llBottom.setVisibility(View.GONE);
					return;
				}
			}

			codeRecyclerAdapter.setItem(position);
			llBottom.setVisibility(View.VISIBLE);

			activeStock = codeRecyclerAdapter.getItem(position);

			doSelected(activeStock);
		}
	}

	/**
	 * The price and volume fields open the calculator, which can only change them through
	 * onActivityResult.
	 */
	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.field_price:
				doShowCalculator();
				break;

			case R.id.field_volume:
				doShowCalculator(true);
				break;

			case R.id.btn_amend:
				doAmend();
				break;

			case R.id.btn_withdraw:
				doWithdraw();
				break;
		}
	}
	
	/**
	 * Request code 14 matches doShowCalculator. The calculator's "price" and "volume" extras are
	 * cast to String and replace both fields.
	 */
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK && requestCode == 14) {

			try {
				if (data != null) {
					String price = (String) data.getSerializableExtra("price");
					String volume = (String) data.getSerializableExtra("volume");

					fieldPrice.setText(price);
					fieldVolume.setText(volume);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void doShowCalculator() {
		doShowCalculator(false);
	}

	/**
	 * Passes the current field text plus the cached raw order-book and quote messages. "is_volume"
	 * is added only when the volume field was tapped.
	 */
	private void doShowCalculator(boolean isVolume) {
		try {
			Intent intent = new Intent(getContext(), ActCalculator.class);
			intent.putExtra("price", fieldPrice.getText());
			intent.putExtra("volume", fieldVolume.getText());
            intent.putExtra("order_book", lastOrderBookMessage);
            intent.putExtra("quote", lastQuoteMessage);

			if (isVolume) {
				intent.putExtra("is_volume", "true");
			}

			startActivityForResult(intent, 14);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps the integer " _status=" value to a message, shows it, resets the form and shows the
	 * notice panel for 10 seconds. The delayed hide tests rlBottom for null because onDestroyView
	 * may have unbound the views within those 10 seconds.
	 */
	public void processReplyAmendPacket(String msg) {
		try {
			String order_status_msg = PayloadDecoder.extractValue(msg, " _status=");
            int order_status = Integer.parseInt(order_status_msg);

            order_status_msg = MarketData.getInstance().getOrderResultMessage(order_status);

			txtMessage.setText(order_status_msg);

			doReset();

			rlBottom.setVisibility(View.VISIBLE);
			mHandler.postDelayed(new Runnable() {
				@Override public void run() {
					if (isAdded() && rlBottom != null) {
						rlBottom.setVisibility(View.GONE);
					}
				}
			}, 10000);

			txtTitleNotif.setText("AMEND");
			txtTitleNotif.setTextColor(getResources().getColor(R.color.yellow_orange));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same steps as processReplyAmendPacket, with a "WITHDRAW" title and the message also shown as
	 * a toast. A non-numeric status throws before any view changes.
	 */
	public void processReplyWithdrawPacket(String msg) {
		try {
			String order_status_msg = PayloadDecoder.extractValue(msg, " _status=");
            int order_status = Integer.parseInt(order_status_msg);

            order_status_msg = MarketData.getInstance().getOrderResultMessage(order_status);

            txtMessage.setText(order_status_msg);

			doReset();

			rlBottom.setVisibility(View.VISIBLE);
			mHandler.postDelayed(new Runnable() {
				@Override public void run() {
					if (isAdded() && rlBottom != null) {
						rlBottom.setVisibility(View.GONE);
					}
				}
			}, 10000);

			txtTitleNotif.setText("WITHDRAW");
			txtTitleNotif.setTextColor(getResources().getColor(R.color.yellow_orange));

			longToast(order_status_msg);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the adapters here rather than in onCreateView, so their rows persist across view
	 * recreation. Both lists start with placeholder rows and the ladder with 20 blank rows.
	 * currentStock falls back to MarketData's default stock code and that stock's name.
	 */
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		codeRecyclerAdapter = new CodeAmendRecyclerAdapter(getContext());
		amendRecyclerAdapter = new AmendRecyclerAdapter();

		codeRecyclerAdapter.addObjects(getDummy());
		amendRecyclerAdapter.addObjects(getDummy());

		if (currentStock == null) {

			String stockCode = MarketData.getInstance().getDefaultStockCode();
			String stockTitle = MarketData.getInstance().getStockName(stockCode);

			currentStock = new ContactProfile(stockCode, stockTitle);
		}

		mAdapter = new PriceListAdapter(getContext());
		mAdapter.addObjects(getDummyPrice());

		currentPosition = -1;
	}
}
