/*
 * Runs a screen that lists today's trade signals, filters them by signal type, and keeps each
 * listed stock's price current from live quotes; a header shows the composite index. onCreateView
 * binds the views and wires the listeners, then initializeScreen registers with TradeClient and
 * starts AroPacketThread. That thread downloads the signal text and hands it to processAroPacket,
 * which rebuilds the adapter on mHandler and subscribes each listed code for quotes.
 * receivedPacket routes incoming "<in " and "<qt " packets to the index and quote handlers.
 * onDestroyView unbinds the views and then undoes the subscriptions in destroyScreen.
 */
package com.lorlalor.skytrade.winvest.fragment.aro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActMain;
import com.lorlalor.skytrade.winvest.adapter.AroRunningAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import android.support.v4.content.ContextCompat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import model.ContactProfile;

import app.trading.CodeMatcher;
import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

public class FragmentAroRunning extends BaseFragment implements View.OnClickListener, ConnectionListener
{
	/**
	 * These view fields are filled by the generated ViewBinder during onCreateView and are null
	 * after onDestroyView.
	 */
	ListView					mListView;
	LinearLayout				btnRefresh;
	TextView					txtTitle;
	
	TextView					txtIhsgValue;
	TextView					txtIhsgChg;
	TextView					txtIhsgChgPersen;


	RadioButton					radioAll;
	RadioButton					radioBuy;
	RadioButton					radioSell;
	RadioButton					radioHold;
	
	TextView					txtLogin;

	private final int			MAX_ROW			= 25;


	/**
	 * Holds the last composite previous value that parsed, used when a later index packet lacks "
	 * _p=".
	 */
	private double				compositePrev	= 0;

	/**
	 * Set to true once doStop has removed the real-time listener; the next call adds it back.
	 */
	private boolean				isStop			= false;

	/**
	 * Holds the full downloaded signal text, kept so that a change of radio filter can re-run
	 * processAroPacket without downloading again.
	 */
	private String				latestPacket	= null;


	/**
	 * Created in onCreate, so it outlives recreations of the view.
	 */
	private AroRunningAdapter	mAdapter;

	/**
	 * Undoes initializeScreen: it drops the composite subscription, unsubscribes every listed
	 * stock's quotes, and closes aroThread so that a download still arriving is ignored.
	 */
	private void destroyScreen()
	{
		try
		{
			TradeClient.getInstance().unsubscribeIn("COMPOSITE", this);
			TradeClient.getInstance().onClosed();

			unregisterAll();
			aroThread.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Stores the code in MarketData before replacing frame_content, so the code is in place by the
	 * time FragmentAroLibrary is created.
	 */
	private void doClickStock(String code)
	{
		try
		{
			MarketData.getInstance().setDefaultStockCode(code);

			mFragmentManager.beginTransaction().replace(R.id.frame_content, FragmentAroLibrary.newInstance()).commit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void doLoginSignal()
	{
		try
		{
			// Uppercases the username and cuts it to 6 characters, so "johnsmith" becomes
			// "JOHNSM". ValidateSignalPacketThread builds the same id.
			String uid = TradeClient.getInstance().getUsername().toUpperCase();
			if (uid.length() > 6)
				uid = uid.substring(0, 6);
			
			Intent intent = new Intent(Intent.ACTION_VIEW, 
					Uri.parse("https://signal.example/register?P2000_id="+ uid));
			startActivity(intent);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void doRefresh()
	{
	}

	/**
	 * Toggles real-time updates: the first call removes this listener and the second adds it back.
	 * isStop flips only if the TradeClient call does not throw.
	 */
	private void doStop()
	{
		try
		{
			if (isStop)
				TradeClient.getInstance().addRtListener(this);
			else
				TradeClient.getInstance().removeRtListener(this);
			
			isStop = !isStop;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Returns an empty list, so the adapter starts with no rows.
	 */
	private List<ContactProfile> getDummy()
	{
		List<ContactProfile> obj = new ArrayList<ContactProfile>();
		return obj;
	}

	/**
	 * The listener is set and COMPOSITE subscribed before the download starts, and the
	 * AroPacketThread constructor itself starts the thread.
	 */
	private void initializeScreen()
	{
		try
		{
			TradeClient.getInstance().setListener(this);

			TradeClient.getInstance().subscribeIn("COMPOSITE", this);
			
			aroThread = new AroPacketThread();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}


	/**
	 * Written by ValidateSignalPacketThread when the check reply contains "true".
	 */
	private boolean registered = false;
	/**
	 * Sets the label text, so it must run on the UI thread.
	 */
	private void isRegisteredUser()
	{
		try
		{
			if (registered)
				txtLogin.setText("Premium");
			else				
				txtLogin.setText("Login");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}	
	
	public static FragmentAroRunning newInstance()
	{
		FragmentAroRunning fragment = new FragmentAroRunning();
		return fragment;
	}


	/**
	 * Index values get three decimals (6123.4567 shows as "6,123.457"), prices none, and
	 * percentages two.
	 */
	private DecimalFormat							indexFormat		= new DecimalFormat("###,###,##0.000");
	private DecimalFormat							priceFormat		= new DecimalFormat("###,###,##0");
	private DecimalFormat							persenFormat	= new DecimalFormat("###,###,##0.00");

	/**
	 * Passes the packet to ActMain first; if that fails, the header is left unchanged. The
	 * previous value comes from " _p=", or from compositePrev when that field is missing or zero.
	 * For example, _p=7000 and _l=7070 give a change of 70 and "(1.000%)", shown green with an up
	 * arrow.
	 */
	private void processIndicesPacket(String msg)
	{
		double	iPrev		= 0;
		try
		{
			((ActMain) getActivity()).processCompositePacket(msg);

			try	{iPrev = Double.parseDouble(PayloadDecoder.extractValue(msg, " _p="));	compositePrev = iPrev; }
			catch (Exception ex) {}
			if (iPrev == 0)		iPrev = compositePrev;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return;
		}

		try
		{
			double last = Double.parseDouble(PayloadDecoder.extractValue(msg, " _l="));
			// A zero or missing last value shows the previous value instead, with a change of 0
			// and yellow text.
			if (last == 0)		last = iPrev;

			double change = last - iPrev;
			// Guards the division when no previous value has ever been known.
			double persen = iPrev == 0 ? 0 : 100.0 * change / iPrev;

			txtIhsgValue.setText(indexFormat.format(last));
			txtIhsgChg.setText(indexFormat.format(change));
			txtIhsgChgPersen.setText("(" + indexFormat.format(persen) + "%)");

			if (last > iPrev)
			{
				txtIhsgValue.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
				txtIhsgChg.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
				txtIhsgChgPersen.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
				txtIhsgValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_triangle_up36, 0, 0, 0);
			}
			else if (last < iPrev)
			{
				txtIhsgValue.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
				txtIhsgChg.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
				txtIhsgChgPersen.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
				txtIhsgValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_triangle_down36, 0, 0, 0);
			}
			else
			{
				txtIhsgValue.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
				txtIhsgChg.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
				txtIhsgChgPersen.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
				txtIhsgValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_unchange36, 0, 0, 0);
			}
		}
		catch (Exception ex) {}
	}


	/**
	 * The code stored in each row's first name identifies the quote subscription that is removed.
	 */
	private void unregisterAll()
	{
		try
		{
			for (int i = 0; i < mAdapter.getCount(); i++)
			{
				ContactProfile cp = mAdapter.getItem(i);
				TradeClient.getInstance().unsubscribeQt(cp.getFirstName(), this);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}


	
	private AroPacketThread				aroThread				= null;
	
	private SimpleDateFormat			aroDateFormat			= new SimpleDateFormat("MM-dd-yy");
	/**
	 * Formats today's date the same way the signal rows write their dates, so the two can be
	 * compared as strings.
	 */
	private SimpleDateFormat			clickDateFormat			= new SimpleDateFormat("yyyy-MM-dd");
	
	
	/**
	 * May be called from AroPacketThread or from a radio click. Posting to mHandler keeps adapter
	 * changes on the handler's thread.
	 */
	public void processAroPacket(final String packetx)
	{
		try
		{
			mHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						// Drops a download that finishes after destroyScreen has closed the
						// thread.
						if (aroThread != null && aroThread.aborting)
							return;
						latestPacket = packetx;
						// Unsubscribes the old rows before clearing them, since clearing would
						// lose the codes needed to unsubscribe.
						unregisterAll();
						
						mAdapter.clearObjects();
						
						String[]	rows	= packetx.split("\n");
		
						for (int i = 0; i < rows.length; i++)
						{
							// Skips blank or near-empty lines, such as the trailing one left by
							// the reader's appended newlines.
							if (rows[i].length() < 3)
								continue;
							
							try
							{
								// columns: 0 = signal, 4 = stock code, 6 = date and time
								String[]		cols	= rows[i].split("\\|");
								
								// A row with too few columns throws here; the inner catch skips
								// only that row.
								String			code	= cols[4];
								String			sector 	= MarketData.getInstance().getSectorCode(code);
								CodeMatcher.matchesSecondGroup(sector);
								
								String			date	= cols[6];
								// The date is the text before the first space of column 6. A value
								// with no space throws, and that row is skipped.
								String			sDate	= date.substring(0, date.indexOf(' '));
								Calendar		cal		= Calendar.getInstance();
								
								// Keeps only rows dated today on the device clock.
								if (!sDate.equals(clickDateFormat.format(cal.getTime())))
									continue;
								
								String			time	= cols[6];
								// The time keeps its leading space, for example " 10:15" from
								// "yyyy-MM-dd 10:15".
								String			sTime	= time.substring(time.indexOf(' '));
								String			signal	= cols[0];
								
								// With radioAll unchecked, radioBuy keeps "BUY", radioSell keeps
								// "SELL" and radioHold keeps "STRONG BUY". Any other signal shows
								// only under radioAll.
								if (!radioAll.isChecked())
								{
									if (!(( radioBuy.isChecked() && signal.equals("BUY")) ||
										  (radioSell.isChecked() && signal.equals("SELL")) ||
										  (radioHold.isChecked() && signal.equals("STRONG BUY"))))
										continue;
								}
								
								// The title holds the time, the first name the code and the key
								// the signal. The price columns are blank until processQuotePacket
								// fills them.
								ContactProfile cp	= new ContactProfile();
								cp.setTitle(sTime);
								cp.setFirstName(code);
								cp.setKey(signal);
								cp.setWard("");
								cp.setState("");
								cp.setCountry("");
	
								TradeClient.getInstance().subscribeQt(code, FragmentAroRunning.this);
								mAdapter.addNewItem(cp);
							}
							catch (Exception ex)
							{
								ex.printStackTrace();
							}
						}
						
						// Notifies once after the whole rebuild rather than once per row.
						mAdapter.notifyDataSetChanged();
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
			});
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Finds the first row whose code equals the packet's " _s=" value. A packet for a code that is
	 * not listed changes nothing.
	 */
	public void processQuotePacket(String packet)
	{
		ContactProfile cp = null;
		try
		{
			String code = PayloadDecoder.extractValue(packet, " _s=");

			for (int i = 0; i < mAdapter.getCount(); i++)
			{
				ContactProfile t = mAdapter.getItem(i);

				if (code.equals(t.getFirstName()))
				{
					cp = t;
					break;
				}
			}

			if (cp == null)
				return;
		}
		catch (Exception ex) { }

		// The previous price comes from " _p=" and is saved in the row's note. When the packet
		// lacks it, the note is parsed back with its commas removed, so "1,250" gives 1250.
		double	myP		= 0;
		
		try
		{
			myP = Double.parseDouble(PayloadDecoder.extractValue(packet, " _p="));
			cp.setNote(priceFormat.format(myP));
		}
		catch (Exception ex)
		{
		}

		if (myP == 0)
		{
			try
			{
				String sMyP = cp.getNote();
				sMyP = sMyP.replaceAll(",", "");
				myP = Double.parseDouble(sMyP);
			}
			catch (Exception ex) { }
		}
		
		try
		{
			// For example, myP=1000 and _l=1050 give a change of 50 and a percentage of 5.00. Ward
			// and province show "1,050", state "50" and country "5.00", and the level gets the
			// rise colour from MarketData.
			double	newP	= Double.parseDouble(PayloadDecoder.extractValue(packet, " _l="));
					if (newP == 0)		newP = myP;

			double	change	= newP - myP;
			double	persen	= 100.0 * change / myP;

			cp.setLevel(MarketData.getInstance().getPriceChangeColor(getResources(), newP, myP));		
			cp.setWard(priceFormat.format(newP));
			cp.setProvince(priceFormat.format(newP));
			cp.setState(priceFormat.format(change));
			cp.setCountry(persenFormat.format(persen));
		}
		catch (Exception ex) { }
		
		// Runs even when parsing failed, so the list redraws with whatever fields were set.
		mAdapter.notifyDataSetChanged();
	}






	/**
	 * These callbacks do nothing on this screen.
	 */
	public void doAction(int action) {}
	
	public void doShowTimer(String timer)	{ }


	@Override
	public void forceLogout()
	{
		forceLogoutBase();
	}

	@Override
	public void gotDisconnected()	{ }

	




	// ======================================================================
	// Android Method
	// ======================================================================
	@Override public void setConnected(boolean in_status)	{ }


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		mAdapter = new AroRunningAdapter(getContext());
		// Adds the empty list, so the list is empty until the first download is processed.
		mAdapter.addObjects(getDummy());
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			// btn_stop is not a bound field; onCreateView wires it by looking up its id directly.
			case R.id.btn_stop:		doStop();			break;
			case R.id.btn_refresh:	doRefresh();		break;
			case R.id.txt_login:	doLoginSignal();	break;
			
			default: break;
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState)
	{
		View		v	= inflater.inflate(R.layout.fragment_aro_running, container, false);
		// Must run before any of the field uses below, which all rely on the bound views.
		butterknife.ButterKnife.bind(this, v);

		btnRefresh.setOnClickListener(this);
		v.findViewById(R.id.btn_stop).setOnClickListener(this);

		txtTitle.setText("Winvest Signal");
		txtLogin.setOnClickListener(this);

		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				ContactProfile item = (ContactProfile) mListView.getItemAtPosition(position);
				if (item == null)
					return;

				doClickStock(item.getFirstName());
			}
		});

		// All four radios replay latestPacket so that the new filter applies. Before the first
		// download arrives, latestPacket is null and nothing happens.
		radioAll.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (latestPacket != null)
					processAroPacket(latestPacket);
			}
		});
		radioBuy.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (latestPacket != null)
					processAroPacket(latestPacket);
			}
		});
		radioSell.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (latestPacket != null)
					processAroPacket(latestPacket);
			}
		});
		radioHold.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (latestPacket != null)
					processAroPacket(latestPacket);
			}
		});
		
		// Runs after the views are bound, since the packets it triggers update them. The
		// validation thread starts from its constructor, and no reference to it is kept.
		initializeScreen();
		new ValidateSignalPacketThread();
		
		return v;
	}
	
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The views are unbound first; destroyScreen uses only the adapter and TradeClient, not
		// the views.
		butterknife.ButterKnife.unbind(this);

		destroyScreen();
	}


	/**
	 * Posts to mHandler so that parsing and view updates run on the handler's thread. "<rt "
	 * packets and any other prefix are ignored.
	 */
	@Override
	public void receivedPacket(final String packetx)
	{
		try
		{
			mHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (packetx.startsWith("<in "))
						processIndicesPacket(packetx);
					else if (packetx.startsWith("<qt "))
						processQuotePacket(packetx);
					else if (packetx.startsWith("<rt "))
					{
					}
				}
			});
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	
	/**
	 * Runs one background request that checks whether the user is registered, then switches the
	 * label on the UI thread.
	 */
	class ValidateSignalPacketThread implements Runnable
	{
		private volatile boolean	aborting	= false;
		public ValidateSignalPacketThread() { new Thread(this).start(); }

		public void close() { aborting = true; }

		@Override
		public void run()
		{
			try
			{
				String uid = TradeClient.getInstance().getUsername().toUpperCase();
				if (uid.length() > 6)
					uid = uid.substring(0, 6);
				
				String			url		= "https://signal-api.example/users/check/" + uid;
				URL				oURL	= new URL(url);
				BufferedReader	in		= new BufferedReader(
				        				  new InputStreamReader(oURL.openStream()));
		
				String inputLine;
				StringBuffer sb = new StringBuffer();
				try
				{
					while ((inputLine = in.readLine()) != null)
					{
						sb.append(inputLine).append("\n");
					}
				}
				finally
				{
					in.close();
				}
								
				
				System.out.println(sb.toString());
				// Any occurrence of "true" in the reply counts as registered; otherwise the flag
				// stays false and the label is not touched.
				if (sb.indexOf("true") >= 0)
				{
					registered = true;
					// the label may only be changed on the UI thread
					mHandler.post(new Runnable()
					{
						@Override
						public void run()
						{
							isRegisteredUser();
						}
					});
				}				
			}
			catch (Exception ex)
			{
				try
				{
		      		ex.printStackTrace();
				}
				catch (Exception ex2)
				{
		      		ex2.printStackTrace();
				}
			}
		}
	}
	
	
	/**
	 * Downloads the daily signal text once on its own thread. The random number makes each request
	 * URL different, and a failure to read the username leaves that prefix empty.
	 */
	class AroPacketThread implements Runnable
	{
		private volatile boolean	aborting	= false;
		public AroPacketThread() { new Thread(this).start(); }

		/**
		 * The flag is volatile so that the runnable posted by processAroPacket sees a close made
		 * on another thread.
		 */
		public void close() { aborting = true; }

		@Override
		public void run()
		{
			try
			{
				long uid = new Random().nextLong();
				String imei = "";
				try { imei = "ANDROID:" + TradeClient.getInstance().getUsername().toUpperCase() + ":"; }
				catch (Exception ex) {}
				
				String			url		= "https://broker.example/daily.txt?" + imei + uid;
				URL				oURL	= new URL(url);
				BufferedReader	in		= new BufferedReader(
				        				  new InputStreamReader(oURL.openStream()));
		
				String inputLine;
				StringBuffer sb = new StringBuffer();
				try
				{
					while ((inputLine = in.readLine()) != null)
					{
						sb.append(inputLine).append("\n");
					}
				}
				finally
				{
					in.close();
				}
				
				// Passes the whole text, one row per line, to processAroPacket, which moves the
				// work onto the UI thread.
				processAroPacket(sb.toString());
			}
			catch (Exception ex)
			{
				try
				{
		      		ex.printStackTrace();
				}
				catch (Exception ex2)
				{
		      		ex2.printStackTrace();
				}
			}
		}
	}	
	
}
