/*
 * Keeps one TCP session to a trading and market-data server and turns its traffic into listener
 * callbacks. getInstance builds the shared client and connects it on a background thread; connect
 * opens the socket, and startSession starts a SocketWriter thread, a 60-second ping timer and the
 * reader thread that runs run(). The reader splits the stream at '\n', and parsePacket picks a
 * handler by the leading tag, unwrapping encrypted or chunked packets and parsing the result
 * again. Handlers deliver to per-symbol maps, per-type summary and stream maps, or
 * requestCallbacks lists keyed by request name, some of which are emptied after their first reply.
 * Public methods register a callback and then queue a text packet, which SocketWriter drops while
 * connected is false. A read failure clears the queue, waits five seconds, reconnects and logs in
 * again with the stored credentials, and logout stops both threads.
 */
package app.trading;

import com.lorlalor.skytrade.winvest.socket.CryptUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Extends Thread, but nothing here calls start() on this object; startSession runs this object's
 * run() on a new Thread(this) instead.
 */
public class TradeClient extends Thread{
	 /**
	  * The shared client returned by getInstance. logout of that client, or its failed first
	  * connect, sets it back to null, so the next getInstance builds and connects a new one.
	  */
	 private static	TradeClient instance	= null;
	 /**
	  * Set to true only by logout. The reader loop in run() and the SocketWriter loop both test
	  * it, and volatile makes the value written on the caller's thread visible to those two
	  * threads.
	  */
	 private volatile boolean	stopped;
	 private HashMap <String,ConnectionListener> handlers = new HashMap <String,ConnectionListener>();
	
	/**
	 * Created afresh by startSession on each connect(true). The send methods go through
	 * writer.enqueue, so any call made before the first session starts finds it null, and that
	 * method's own catch swallows the failure.
	 */
	private SocketWriter writer = null;
	private final String usernameKey = "RHB_USERNAME";
	private final String passwordKey = "RHB_PASSWORD";
	private String  host="203.0.113.10";
	private String  port=String.valueOf(2255);
	/**
	 * The session listener. forwardToListener hands it login, account, order-reply and similar
	 * packets, and forceLogout and connection changes go to it. login, sendBuyOrder, the other
	 * order methods and requestAll replace it with their own argument, so the most recent such
	 * caller receives all of these packets.
	 */
	private ConnectionListener listener = null;
	/**
	 * Replaced by each successful connect, which closes the previous socket first. logout closes
	 * it so that a read blocked on the reader thread fails and the run loop can end.
	 */
	private Socket socket = null;
	/**
	 * Read one char at a time by run(). connect swaps in a new reader on reconnect, and the reader
	 * thread picks it up on its next pass because it reads the field each time.
	 */
	private BufferedReader reader	= null;
	/**
	 * Written to only by the SocketWriter thread. connect replaces it on reconnect, so packets
	 * taken from the queue after that go out on the new socket.
	 */
	private DataOutputStream output	= null;
	/**
	 * Kept together with password so that relogin can repeat the login after a reconnect. logout
	 * sets it back to null, which is what getUsername then reports.
	 */
	private String username = null;
	private String password = null;
	/**
	 * Set true by connect once the writer exists and by any incoming ping. Set false by
	 * onConnectionLost, reconnect and logout. SocketWriter.enqueue drops packets while it is
	 * false.
	 */
	private boolean connected = false;
	/**
	 * Daemon timer that queues a ping every 60 seconds. startTimers cancels the previous one
	 * before making a new one, and logout cancels it.
	 */
	private Timer heartbeatTimer = null;
	private Timer timer			 = null;
	/**
	 * Shared scratch buffer for outgoing packets. Each builder clears it, appends its packet and
	 * queues buffer.toString(). The queued text is therefore a separate string, and the buffer is
	 * free for the next request.
	 */
	private StringBuffer	buffer 	     = new StringBuffer();
	/**
	 * Second scratch buffer, used by changePassword and changePin. It holds the encrypt wrapper
	 * while buffer still holds the plain request being encrypted.
	 */
	private StringBuffer	encryptBuffer= new StringBuffer();
	private String			buffered	 = "";
    /**
     * Set by sendLoginTrading. When it is not null, resetSession sends the trading login again
     * with it after a reconnect.
     */
    private	String			tradingToken = null;
	
	//listeners
	private ArrayList <ConnectionListener> rtListeners  = new ArrayList <ConnectionListener>();
	/**
	 * Order-book listeners keyed by the symbol given to subscribeOb, without the board suffix.
	 * dispatchOb looks them up by the packet's _s value, and resetSession empties the map after a
	 * relogin.
	 */
	public	HashMap	 <String,ArrayList> obListeners	    = new HashMap <String,ArrayList>();
	/**
	 * Looked up by dispatchObc using the _s value, without a lock. resetSession empties it.
	 */
	public	HashMap	 <String,ArrayList> obcListeners 	= new HashMap <String,ArrayList>();
	/**
	 * Trade-book listeners keyed by the bare symbol from subscribeTb. Accessed under its own lock,
	 * and emptied by resetSession.
	 */
	public	HashMap	 <String,ArrayList> tbListeners	    = new HashMap <String,ArrayList>();
	/**
	 * Quote listeners keyed by the bare symbol from subscribeQt. dispatchQt copies the list under
	 * this map's lock. resetSession does not clear it.
	 */
	public	HashMap	 <String,ArrayList> qtListeners	    = new HashMap <String,ArrayList>();
	/**
	 * Keyed by the symbol given to subscribeIn and matched against the packet's _c value. Locked
	 * like qtListeners, and emptied by resetSession.
	 */
	public	HashMap	 <String,ArrayList> inListeners	    = new HashMap <String,ArrayList>();
	/**
	 * Keyed by the whole _c value and read without a lock. Emptied by resetSession.
	 */
	public	HashMap	 <String,ArrayList> incListeners 	= new HashMap <String,ArrayList>();
	/**
	 * Keyed by the whole _c value and read without a lock. Emptied by resetSession.
	 */
	public	HashMap	 <String,ArrayList> seListeners	    = new HashMap <String,ArrayList>();
	/**
	 * Keyed by the whole _c value and read without a lock. Emptied by resetSession.
	 */
	public	HashMap	 <String,ArrayList> bsListeners	    = new HashMap <String,ArrayList>();
	/**
	 * Keyed by the first '|' field of _c, read without a lock. Emptied by resetSession.
	 */
	public	HashMap	 <String,ArrayList> csListeners 	= new HashMap <String,ArrayList>();
	/**
	 * Keyed by the first '|' field of _c, read without a lock. resetSession leaves it as it is.
	 */
	public	HashMap	 <String,ArrayList> cbListeners 	= new HashMap <String,ArrayList>();
	/**
	 * Keyed by values taken from fields 6 and 7 of the '|'-separated _d value. See
	 * routeBrokerPacket.
	 */
	public	HashMap	 <String,ArrayList> brListeners 	= new HashMap <String,ArrayList>();
	/**
	 * Keyed by the second '|' field of the _i value, read without a lock.
	 */
	public	HashMap	 <String,ArrayList> srListeners 	= new HashMap <String,ArrayList>();
	/**
	 * Keyed by the second '|' field of the _i value, read without a lock.
	 */
	public	HashMap	 <String,ArrayList> orListeners 	= new HashMap <String,ArrayList>();
	/**
	 * Keyed by the symbol given to subscribeRi and matched against _c. Copied under its own lock
	 * before delivery.
	 */
	public	HashMap	 <String,ArrayList> riListeners 	= new HashMap <String,ArrayList>();
	
	/**
	 * Collects the data of one chunked "multi" transfer. dispatchMulti resets it on "begin" and
	 * inflates it on "end". Only the reader thread reaches it, through parsePacket.
	 */
	private StringBuffer	multiBuffer = new StringBuffer();
	/**
	 * Callbacks waiting for replies to requests, keyed by request name such as "portfolio". Some
	 * handlers clear their list after the first reply and others keep it until a remove method
	 * takes a callback out.
	 */
	public	HashMap <String,ArrayList> requestCallbacks = new HashMap <String,ArrayList>();

	private String lastOrderData = null;
	private String lastTradeData = null;
	/**
	 * Summary listeners keyed by summary type ("srs", "sss", "tds" and so on), not by symbol.
	 * Every listener of a type therefore gets every packet of that type, whatever symbol it
	 * subscribed with. Guarded by its own lock.
	 */
	public	HashMap <String,ArrayList> summaryListeners = new HashMap <String,ArrayList>();
	/**
	 * Listeners keyed by stream tag name such as "ohlsc". The handlers here read it without a lock
	 * and iterate the live list.
	 */
	public	HashMap <String,ArrayList> streamListeners = new HashMap <String,ArrayList>();
	
	/**
	 * Takes host and port from the trade.server property when it is set, otherwise from h and p.
	 * The value is split at ':', with part 0 as the host and part 1 as the port, so a value
	 * without ':' throws here. Both parts may be comma-separated lists that connect pairs by
	 * position, e.g. "a,b:2255,2256".
	 */
	public TradeClient(String h,String p){
		// -Dtrade.server=HOST:PORT sends every connection there instead (the stand-in in stubs/tradeserver)
		host=System.getProperty("trade.server", h+":"+p).split(":")[0];
		port=System.getProperty("trade.server", h+":"+p).split(":")[1];
	}
	
	/**
	 * Splits the _d value at '|' and delivers the packet to the brListeners under field 6, then to
	 * those under field 7. For "a|b|c|d|e|f|X|Y", X's listeners run, then Y's. If both fields name
	 * the same key, its listeners get the packet twice. With exactly seven fields, field 6's
	 * listeners are served before reading field 7 throws and the catch ends the method.
	 */
	private void	routeBrokerPacket(String packet)
	{
		try{
			String	broker = PayloadDecoder.extractValue(packet," _d=");
			String	broker1 = broker.split("\\|")[6];
			ArrayList	listeners;
			ConnectionListener rtListener;
			listeners = (ArrayList)brListeners.get(broker1);
			if(listeners != null)
			{
				Iterator ii = listeners.iterator();
				while(ii.hasNext())
				{
					rtListener = (ConnectionListener)ii.next();
					rtListener.receivedPacket(packet);
				}
			}
			listeners = (ArrayList)brListeners.get(broker.split("\\|")[7]);
			if(listeners != null)
			{
				Iterator ii = listeners.iterator();
				while(ii.hasNext())
				{
					rtListener = (ConnectionListener)ii.next();
					rtListener.receivedPacket(packet);
				}
			}
		}catch(Exception	e){}
	}
	
	/**
	 * Gives the trimmed packet to the callbacks registered by sendOrderList. The list is not
	 * cleared, so they keep receiving later orderlist replies until removeOrderListListener takes
	 * them out. Before any request there is no list, and the null lookup ends in the swallowed
	 * exception.
	 */
	private void	dispatchOrderList(String	packet)
	{
		ArrayList		listeners;
		ConnectionListener	rtListener;
		try{
			listeners = (ArrayList)requestCallbacks.get("orderlist");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	
	/**
	 * Uses the first '|' field of _c as the key. For "ABCD|x|y", the listeners under "ABCD" get
	 * the raw packet. An unknown key returns without delivering anything.
	 */
	private void	dispatchCs(String	packet)
	{
		try{
			ArrayList	listeners;
			ConnectionListener rtListener;
			String	c =  (String)PayloadDecoder.extractValue(packet," _c=");
			String	cc[]= c.split("\\|");
			listeners = (ArrayList)csListeners.get(cc[0]);
			if(listeners == null)
				return;
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}
	/**
	 * Uses the second '|' field of _i as the key, so "x|ABCD|..." looks up "ABCD". A value with no
	 * '|' makes the index throw, and nothing is delivered.
	 */
	private void	dispatchOr(String	packet){
		try{
			ArrayList	listeners;
			ConnectionListener rtListener;
			String	c =  (String)PayloadDecoder.extractValue(packet," _i=");
			String	cc[] 	= c.split("\\|");
			
			listeners 	= (ArrayList)orListeners.get(cc[1]);
			if(listeners == null)
				return;
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}
	/**
	 * One-shot: the callbacks waiting on "btradinglimit" each get the reply, and then the list is
	 * emptied, so a later reply finds no one.
	 */
	private void	dispatchBTradingLimit(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("btradinglimit");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	
	/**
	 * Handles both <orderstatus> and <tradestatus> packets. The list stays registered after
	 * delivery.
	 */
	private void	dispatchOrderStatus(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("orderstatus");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	
	/**
	 * One-shot reply to changePassword. Every pending callback gets the first reply, and then the
	 * list is cleared.
	 */
	private void	dispatchChangePassword(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("changepassword");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	
	/**
	 * One-shot: callbacks under "ordertradedetail" get the first reply and are then dropped.
	 */
	private void	dispatchOrderTradeDetail(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("ordertradedetail");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	
	/**
	 * One-shot reply to changePin, delivered and then cleared like changepassword.
	 */
	private void	dispatchChangePin(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("changepin");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	
	/**
	 * One-shot reply to requestHaircut. Two pending requests both get the first reply, and the
	 * second reply then finds an empty list.
	 */
	private void	dispatchHaircut(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("haircut");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	
	// routes one incoming packet to its handler by tag name
	private void	parsePacket(String packet){
		try{
			// Every prefix ends in a space, so a tag never matches a longer one that begins with
			// it: '<in ' does not take '<inc ...' and '<ob ' does not take '<obc ...'. A packet
			// matching no prefix is dropped, a null listener makes the forcelogout branch fail
			// quietly, and any handler exception stops here.
			if(packet.startsWith("<rt ")){dispatchRt(packet);}
			else if(packet.startsWith("<qt ")){dispatchQt(packet);}
			else if(packet.startsWith("<obc ")){dispatchObc(packet);}
			else if(packet.startsWith("<ob ")){dispatchOb(packet);}
			else if(packet.startsWith("<tb ")){dispatchTb(packet);}
			else if(packet.startsWith("<in ")){dispatchIn(packet);}
			else if(packet.startsWith("<inc ")){dispatchInc(packet);}
			else if(packet.startsWith("<se ")){dispatchSe(packet);}
			else if(packet.startsWith("<bs ")){dispatchBs(packet);}
			else if(packet.startsWith("<cs ")){dispatchCs(packet);}
			else if(packet.startsWith("<cb ")){dispatchCb(packet);}
			else if(packet.startsWith("<br ")){routeBrokerPacket(packet);}
			else if(packet.startsWith("<sr ")){dispatchSr(packet);}
			else if(packet.startsWith("<or ")){dispatchOr(packet);}
			else if(packet.startsWith("<ri ")){dispatchRi(packet);}
			else if(packet.startsWith("<stock ")) {forwardToListener(packet);}
			else if(packet.startsWith("<derivatifstock ")) {forwardToListener(packet);}
			else if(packet.startsWith("<broker ")) {forwardToListener(packet);}
			else if(packet.startsWith("<sector ")) {forwardToListener(packet);}
			else if(packet.startsWith("<indices ")) {forwardToListener(packet);}
			else if(packet.startsWith("<haircut ")) {dispatchHaircut(packet);}
			else if(packet.startsWith("<account ")) {forwardToListener(packet);}
			else if(packet.startsWith("<login ")) {forwardToListener(packet);}
			else if(packet.startsWith("<passwordexpired ")) {forwardToListener(packet);}
			else if(packet.startsWith("<forcelogout ")) {listener.forceLogout();}
			else if(packet.startsWith("<portfolio ")) {dispatchPortfolio(packet);}
			else if(packet.startsWith("<orderlist ")) {dispatchOrderList(packet);}
			else if(packet.startsWith("<searchorder ")) {dispatchSearchOrder(packet);}
			else if(packet.startsWith("<tradelist ")) {dispatchTradeList(packet);}
			else if(packet.startsWith("<searchtrade ")) {dispatchSearchTrade(packet);}
			else if(packet.startsWith("<historicaltradelist ")) {dispatchHistoricalTradeList(packet);}
			else if(packet.startsWith("<historicalorderlist ")) {dispatchHistoricalOrderList(packet);}
			else if(packet.startsWith("<summarytradelist ")) {dispatchSummaryTradeList(packet);}
			else if(packet.startsWith("<estimatestockbalance ")) {dispatchEstimateStockBalance(packet);}
			else if(packet.startsWith("<equityratio ")) {dispatchEquityRatio(packet);}
			else if(packet.startsWith("<ordertradedetail ")) {dispatchOrderTradeDetail(packet);}
			else if(packet.startsWith("<norderlist ")) {dispatchNOrderList(packet);}
			else if(packet.startsWith("<aorderlist ")) {dispatchAOrderList(packet);}
			else if(packet.startsWith("<gtcorderlist ")) {dispatchGtcOrderList(packet);}
			else if(packet.startsWith("<logintrading ")) {dispatchLoginTrading(packet);}
			else if(packet.startsWith("<logouttrading ")) {dispatchLogoutTrading(packet);}
			else if(packet.startsWith("<changepassword ")) {dispatchChangePassword(packet);}
			else if(packet.startsWith("<changepin ")) {dispatchChangePin(packet);}
			else if(packet.startsWith("<loadquotes ")) {dispatchLoadQuotes(packet);}
			else if(packet.startsWith("<savequotes ")) {dispatchSaveQuotes(packet);}
			else if(packet.startsWith("<saveandroidtoken ")) {dispatchSaveAndroidToken(packet);}
			else if(packet.startsWith("<loadchart ")) {dispatchLoadChart(packet);}
			else if(packet.startsWith("<loadchartminute ")) {dispatchLoadChartMinute(packet);}
			else if(packet.startsWith("<fundtransfer ")) {dispatchFundTransfer(packet);}
			else if(packet.startsWith("<fundwithdrawal ")) {dispatchFundWithdrawal(packet);}
			else if(packet.startsWith("<fundwithdrawallist ")) {dispatchFundWithdrawalList(packet);}
			else if(packet.startsWith("<fundwithdrawalcancel ")) {dispatchFundWithdrawalCancel(packet);}
			else if(packet.startsWith("<btradinglimit ")) {dispatchBTradingLimit(packet);}
			else if(packet.startsWith("<news ")) {dispatchNews(packet);}
			else if(packet.startsWith("<buy ") 		 || packet.startsWith("<sell ") 	   || packet.startsWith("<amend ") 	   || packet.startsWith("<withdraw ") 	||
					packet.startsWith("<fbuy ") 	 || packet.startsWith("<fsell ")  	   || packet.startsWith("<famend ") 	   || packet.startsWith("<fwithdraw ") 	||
					packet.startsWith("<sbuy ") 	 || packet.startsWith("<ssell ")  	   || packet.startsWith("<nbuy ") 		   || packet.startsWith("<nsell ") 		||
					packet.startsWith("<nconfirm ")  || packet.startsWith("<abuy ")		   || packet.startsWith("<asell ") 		   || packet.startsWith("<awithdraw ")    ||
					packet.startsWith("<gtcbuy ")    || packet.startsWith("<gtcsell ") 	   || packet.startsWith("<gtcwithdraw ")) {forwardToListener(packet);}
			else if(packet.startsWith("<orderstatus ") || packet.startsWith("<tradestatus ")) {dispatchOrderStatus(packet);}
			else if(packet.startsWith("<srs ")) {dispatchSrs(packet);}
			else if(packet.startsWith("<brs ")) {dispatchBrs(packet);}
			else if(packet.startsWith("<sss ")) {dispatchSss(packet);}
			else if(packet.startsWith("<bas ")) {dispatchBas(packet);}
			else if(packet.startsWith("<fas ")) {dispatchFas(packet);}
			else if(packet.startsWith("<sts ")) {dispatchSts(packet);}
			else if(packet.startsWith("<hps ")) {dispatchHps(packet);}
			else if(packet.startsWith("<tds ")) {dispatchTds(packet);}
			else if(packet.startsWith("<hls ")) {dispatchHls(packet);}
			else if(packet.startsWith("<dss ")) {dispatchDss(packet);}
			else if(packet.startsWith("<bhlsc ")) {dispatchBhlsc(packet);}
			else if(packet.startsWith("<gdcsc ")) {dispatchGdcsc(packet);}
			else if(packet.startsWith("<srvsc ")) {dispatchSrvsc(packet);}
			else if(packet.startsWith("<ggudsc ")) {dispatchGgudsc(packet);}
			else if(packet.startsWith("<pabsc ")) {dispatchPabsc(packet);}
			else if(packet.startsWith("<dissc ")) {dispatchDisc(packet);}
			else if(packet.startsWith("<ohlsc ")) {dispatchOhlsc(packet);}
			else if(packet.startsWith("<ichsc ")) {dispatchIchsc(packet);}
			else if(packet.startsWith("<multi ")) {dispatchMulti(packet);}
			else if(packet.startsWith("<encrypt ")) {dispatchEncrypt(packet);}
			else if(packet.startsWith("<encx ")) {dispatchEncx(packet);}
			else if(packet.startsWith("<iqplusipo ")) {dispatchIqPlusIpo(packet);}
			else if(packet.startsWith("<iqplusbonus ")) {dispatchIqPlusBonus(packet);}
			else if(packet.startsWith("<iqplusdeviden ")) {dispatchIqPlusDeviden(packet);}
			else if(packet.startsWith("<iqplusright ")) {dispatchIqPlusRight(packet);}
			else if(packet.startsWith("<iqpluswarrant ")) {dispatchIqPlusWarrant(packet);}
			else if(packet.startsWith("<iqplusreversestock ")) {dispatchIqPlusReverseStock(packet);}
			else if(packet.startsWith("<iqplusstocksplit ")) {dispatchIqPlusStockSplit(packet);}
			else if(packet.startsWith("<iqpluskonversi ")) {dispatchIqPlusKonversi(packet);}
			else if(packet.startsWith("<iqpluspublicexpose ")) {dispatchIqPlusPublicExpose(packet);}
			else if(packet.startsWith("<iqplusrupsjadwal ")) {dispatchIqPlusRupsJadwal(packet);}
			else if(packet.startsWith("<iqplusrupshasil ")) {dispatchIqPlusRupsHasil(packet);}
			else if(packet.startsWith("<iqpluscompanyprofile ")) {dispatchIqPlusCompanyProfile(packet);}
			else if(packet.startsWith("<iqplusfinancialstatement ")) {dispatchIqPlusFinancialStatement(packet);}
			else if(packet.startsWith("<ping ")) {onPing(packet);}
			
		}catch(Exception	e){
		}
	}
	
	/**
	 * Uses the whole _c value as the key into incListeners and delivers the raw, untrimmed packet.
	 */
	private void dispatchInc(String packet) {
		try{
			String	s = PayloadDecoder.extractValue(packet, " _c=");
			ArrayList listeners = (ArrayList)incListeners.get(s);
			if(listeners == null) return;
			Iterator ii = listeners.iterator();
			while(ii.hasNext()){
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}

	/**
	 * Any ping packet from the server marks the session connected again, which lets enqueue accept
	 * packets. The listener is not told.
	 */
	private void onPing(String packet){
		try{
			connected = true;
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * Called by run() after a failed read, before the five-second wait. It marks the session down,
	 * drops packets still queued so they are not sent on the next socket, and then tells the
	 * listener.
	 */
	private void onConnectionLost() {
		
		try{
			connected = false;
			// If writer is still null, this throws and the listener call below is skipped.
			writer.clearQueue();
			listener.setConnected(connected);
		}catch(Exception	e){}
	}
	/**
	 * Copies the "dss" list under the summaryListeners lock and calls the copy outside it, so a
	 * listener may subscribe or be removed during delivery. Before any subscribeDss, copying a
	 * null list throws and nothing is delivered.
	 */
	private void dispatchDss(String packet) {
		try{
			ArrayList listeners;
			ConnectionListener rtListener;
			synchronized(summaryListeners)
			{
				listeners = new ArrayList((ArrayList)summaryListeners.get("dss"));
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext()){
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}

	/**
	 * One-shot reply to sendPortfolio. With two portfolio requests pending, the first reply goes
	 * to both callbacks and clears the list, so the second reply has no receiver.
	 */
	private void dispatchPortfolio(String packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("portfolio");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	/**
	 * The tag is "<dissc ", and listeners are found under "dissc" in streamListeners. A missing
	 * list ends in the swallowed exception.
	 */
	private void dispatchDisc(String packet) {
		try{
			ArrayList listeners;
			ConnectionListener rtListener;
			listeners = (ArrayList)streamListeners.get("dissc");
			Iterator ii = listeners.iterator();
			while(ii.hasNext()){
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	
	/**
	 * Stream handler for "<pabsc " packets. Iterates the live list from streamListeners without
	 * copying it.
	 */
	private void dispatchPabsc(String packet) {
		try{
			ArrayList listeners;
			ConnectionListener rtListener;
			listeners = (ArrayList)streamListeners.get("pabsc");
			Iterator ii = listeners.iterator();
			while(ii.hasNext()){
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	
	/**
	 * Decrypts the _data value with CryptUtil.decrypt and feeds the result back into parsePacket,
	 * so an encrypted packet reaches the same handler a plain one would. If decryption fails, the
	 * packet is dropped.
	 */
	private void dispatchEncrypt(String packet) {
		try{
			String s = PayloadDecoder.extractValue(packet," _data=");
			parsePacket(CryptUtil.decrypt(s));
		}catch(Exception	e){}
	}
	
	/**
	 * Keyed by _s. The list is copied under the qtListeners lock, so subscribeQt or unsubscribeQt
	 * on another thread cannot change it during the loop. Listeners get the raw packet.
	 */
	private void dispatchQt(String	packet)
	{
		try{
			ArrayList listeners;
			ConnectionListener rtListener;
			String	s =  (String)PayloadDecoder.extractValue(packet," _s=");
			synchronized(qtListeners)
			{
				listeners = (ArrayList)qtListeners.get(s);
				if(listeners == null)
					return;
				listeners = new ArrayList(listeners);
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}
	/**
	 * Same unwrapping as dispatchEncrypt, but through CryptUtil.decryptEncx, for "<encx " packets.
	 */
	private void dispatchEncx(String packet) {
		try{
			String s = PayloadDecoder.extractValue(packet," _data=");
			parsePacket(CryptUtil.decryptEncx(s));
		}catch(Exception	e){}
	}
	/**
	 * Keyed by the whole _c value. The list is copied under the riListeners lock before the raw
	 * packet is delivered.
	 */
	private void	dispatchRi(String	packet)
	{
		try{
			ArrayList	listeners;
			ConnectionListener rtListener;
			String	s =  (String)PayloadDecoder.extractValue(packet," _c=");
			synchronized(riListeners)
			{
				listeners = (ArrayList)riListeners.get(s);
				if(listeners == null)
					return;
				listeners = new ArrayList(listeners);
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}
	/**
	 * Reply to an equity-ratio request. The callbacks stay registered after delivery.
	 */
	private void dispatchEquityRatio(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("equityratio");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	
	/**
	 * One-shot reply to saveAndroidToken, cleared after the first delivery.
	 */
	private void	dispatchSaveAndroidToken(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("saveandroidtoken");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	
	/**
	 * The callbacks under "estimatestockbalance" stay registered and get every later reply too.
	 */
	private void dispatchEstimateStockBalance(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("estimatestockbalance");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	/**
	 * One-shot: callbacks under "savequotes" are dropped after the first reply.
	 */
	private void dispatchSaveQuotes(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("savequotes");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	
	/**
	 * Summary handler for "fas". It copies the list under the summaryListeners lock, as
	 * dispatchDss does.
	 */
	private void dispatchFas(String	packet)
	{
		try{
			ArrayList listeners;
			synchronized(summaryListeners)
			{
				listeners = new ArrayList((ArrayList)summaryListeners.get("fas"));
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	
	/**
	 * Reply to searchOrder. The list is kept, so callers take their callback out with
	 * removeSearchOrderListener.
	 */
	private void dispatchSearchOrder(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("searchorder");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	
	/**
	 * One-shot reply for "fundtransfer", cleared after delivery.
	 */
	private void dispatchFundTransfer(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("fundtransfer");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	
	/**
	 * Callbacks under "searchtrade" are not cleared after a reply.
	 */
	private void dispatchSearchTrade(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("searchtrade");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	/**
	 * One-shot reply for "fundwithdrawalcancel".
	 */
	private void	dispatchFundWithdrawalCancel(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("fundwithdrawalcancel");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	
	
	/**
	 * Keyed by the whole _c value and read without a lock. An unknown key returns quietly.
	 */
	private void	dispatchSe(String	packet)
	{
		try{
			ArrayList listeners;
			ConnectionListener rtListener;
			String	s =  (String)PayloadDecoder.extractValue(packet," _c=");
			listeners = (ArrayList)seListeners.get(s);
			if(listeners == null)
				return;
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}
	/**
	 * One-shot reply to requestFundWithdrawalList. The list is cleared after the first reply, so
	 * removeFundWithdrawalListListener only matters before a reply arrives.
	 */
	private void	dispatchFundWithdrawalList(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("fundwithdrawallist");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	/**
	 * Stream handler for "srvsc". A missing list ends in the swallowed exception.
	 */
	private void dispatchSrvsc(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)streamListeners.get("srvsc");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch( Exception e ){}
	}
	/**
	 * One-shot reply to requestFundWithdrawal.
	 */
	private void	dispatchFundWithdrawal(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("fundwithdrawal");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	
	/**
	 * Delivers to the "srs" summary listeners, whichever symbol each one subscribed with.
	 */
	private void dispatchSrs(String	packet)
	{
		try{
			ArrayList listeners;
			synchronized(summaryListeners)
			{
				listeners = new ArrayList((ArrayList)summaryListeners.get("srs"));
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}

	/**
	 * Stream handler for "ggudsc".
	 */
	private void dispatchGgudsc(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)streamListeners.get("ggudsc");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	/**
	 * Same key rule as dispatchOr: the second '|' field of _i, looked up in srListeners.
	 */
	private void	dispatchSr(String	packet)
	{
		try{
			ArrayList	listeners;
			ConnectionListener rtListener;
			String	s =  (String)PayloadDecoder.extractValue(packet," _i=");
			String	ss[]	= s.split("\\|");
			listeners = (ArrayList)srListeners.get(ss[1]);
			if(listeners == null)
				return;
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}
	/**
	 * Hands the trimmed packet to the single session listener. With no listener set, the call
	 * fails and the packet is dropped.
	 */
	private void forwardToListener(String packet)
	{
		try{
			listener.receivedPacket(packet.trim());
		}catch(Exception	e){}

	}
	/**
	 * Summary handler for "sss". The copy is taken under the lock so that subscribeSss on another
	 * thread cannot change the list mid-delivery.
	 */
	private void dispatchSss(String	packet)
	{
		try{
			ArrayList listeners;
			synchronized(summaryListeners)
			{
				listeners = new ArrayList((ArrayList)summaryListeners.get("sss"));
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	/**
	 * Stream handler for "gdcsc".
	 */
	private void dispatchGdcsc(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)streamListeners.get("gdcsc");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	/**
	 * Summary handler for "sts", copied under the summaryListeners lock.
	 */
	private void dispatchSts(String	packet)
	{
		try{
			ArrayList listeners;
			synchronized(summaryListeners)
			{
				listeners = new ArrayList((ArrayList)summaryListeners.get("sts"));
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	/**
	 * One-shot reply to requestGtcOrderList.
	 */
	private void	dispatchGtcOrderList(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("gtcorderlist");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	
	/**
	 * Summary handler for "tds", filled by subscribeTds.
	 */
	private void dispatchTds(String	packet)
	{
		try{
			ArrayList listeners;
			synchronized(summaryListeners)
			{
				listeners = new ArrayList((ArrayList)summaryListeners.get("tds"));
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	/**
	 * Summary handler for "hls".
	 */
	private void dispatchHls(String	packet)
	{
		try{
			ArrayList listeners;
			synchronized(summaryListeners)
			{
				listeners = new ArrayList((ArrayList)summaryListeners.get("hls"));
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
 
	/**
	 * Keyed by _s. The list is copied under the tbListeners lock, and the raw packet is delivered.
	 */
	private void	dispatchTb(String	packet){
		try{	
			ArrayList	listeners;
			ConnectionListener rtListener;
			String	s =  (String)PayloadDecoder.extractValue(packet," _s=");
			synchronized(tbListeners)
			{
				listeners = (ArrayList)tbListeners.get(s);
				if(listeners == null)
					return;
				listeners = new ArrayList(listeners);
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}
	/**
	 * Queues a reg for the "in" feed with no board suffix. For s "ABCD" the text is "<reg
	 * _type='in' _stock='ABCD' />" followed by a newline.
	 */
	private void	sendRegisterIn(String s)
	{
		try{
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("reg");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("in");
			buffer.append('\'');
			buffer.append(' ');
				
			buffer.append("_stock");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(s);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	
	/**
	 * One-shot reply for "historicalorderlist".
	 */
	private void	dispatchHistoricalOrderList(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("historicalorderlist");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	/**
	 * Reply to requestTradeList. The callbacks stay registered.
	 */
	private void dispatchTradeList(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("tradelist");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	/**
	 * Asks for the rt feed. addRtListener calls it for the first listener, and resetSession calls
	 * it after a relogin when rt listeners remain.
	 */
	private void	sendRegisterRt()
	{
		try{
			writer.enqueue("<reg _type='rt' />\n");
		}catch(Exception	e){}
	}
	/**
	 * Summary handler for "hps", filled by subscribeHps.
	 */
	private void dispatchHps(String	packet)
	{
		try{
			ArrayList listeners;
			synchronized(summaryListeners)
			{
				listeners = new ArrayList((ArrayList)summaryListeners.get("hps"));
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	/**
	 * Callbacks under "summarytradelist" stay registered after each reply.
	 */
	private void  dispatchSummaryTradeList(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("summarytradelist");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	/**
	 * Appends board directly to the symbol. s "ABCD" with board ".RG" gives _stock='ABCD.RG', and
	 * s "ABCD.TN" with board "" stays "ABCD.TN".
	 */
	private void	sendRegisterOb(String s,String board)
	{
		try{
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("reg");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("ob");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_stock");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(s);
			buffer.append(board);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * One-shot reply to requestHistoricalTradeList. removeHistoricalTradeListener only matters
	 * before it arrives.
	 */
	private void dispatchHistoricalTradeList(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("historicaltradelist");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	/**
	 * Reopens the socket without starting a new session, so the current writer, timers and reader
	 * thread keep running with the new streams. It then logs in again with the stored username and
	 * password through a wrapper listener. If connect fails, no login is sent, and the next read
	 * on the closed reader fails again.
	 */
	private void	relogin()
	{
		try{
			// Kept here because login below makes the wrapper the session listener. This captured
			// reference is how the real listener gets restored.
			final ConnectionListener previous = listener;
			if(connect(false))  
				login(new ConnectionListener( ) {
					public void setConnected(boolean val) { if(previous != null) previous.setConnected(val); }
					public void gotDisconnected() { if(previous != null) previous.gotDisconnected(); }
					public void receivedPacket(String packet) {
						// The login reply itself is not passed on. It restores the earlier
						// listener and runs resetSession to restore subscriptions. Every other
						// packet goes straight through to the earlier listener.
						if(packet.startsWith("<login ")) { TradeClient.this.listener = previous; resetSession(); }
						else if(previous != null) previous.receivedPacket(packet);
					}
					public void forceLogout(){ if(previous != null) previous.forceLogout(); }
				}, username, password);
		}catch( Exception e ){}
	}
	/**
	 * Builds a reg for the "qt" feed with the board suffix joined to the symbol, e.g. "<reg
	 * _type='qt' _stock='ABCD.RG' />".
	 */
	private void	sendRegisterQt(String s,String board)
	{
		try{
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("reg");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("qt");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_stock");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(s);
			buffer.append(board);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
			}catch(Exception	e){}
	}
	/**
	 * Stream handler for "ichsc".
	 */
	private void dispatchIchsc(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)streamListeners.get("ichsc");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch( Exception e ){}
	}
	/**
	 * Queues a reg for the "ri" feed using the symbol exactly as given, with no board suffix.
	 */
	private void	sendRegisterRi(String s)
	{
		try{
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("reg");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("ri");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_stock");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(s);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Keyed by the whole _c value and copied under the inListeners lock before the raw packet is
	 * delivered.
	 */
	private void	dispatchIn(String	packet)
	{
		try{
			String	s = PayloadDecoder.extractValue(packet," _c=");
			ArrayList listeners;
			synchronized(inListeners)
			{
				listeners = (ArrayList)inListeners.get(s);
				if(listeners == null)
					return;
				listeners = new ArrayList(listeners);
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}
	/**
	 * One-shot reply to subscribeIqPlusBonus. Unlike most handlers here, a failure prints a stack
	 * trace, and that includes a reply that arrives before any callback list exists.
	 */
	private void  dispatchIqPlusBonus(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusbonus");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * One-shot: callbacks under "iqpluscompanyprofile" get the first reply and are then cleared.
	 * Failures are printed.
	 */
	private void  dispatchIqPlusCompanyProfile(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqpluscompanyprofile");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * One-shot reply for "iqpluskonversi". Failures are printed.
	 */
	private void  dispatchIqPlusKonversi(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqpluskonversi");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * One-shot reply to subscribeIqPlusDeviden.
	 */
	private void  dispatchIqPlusDeviden(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusdeviden");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * One-shot reply to subscribeIqPlusFinancialStatement. Pending callbacks for different symbols
	 * all get the first reply, whichever symbol it is for.
	 */
	private void  dispatchIqPlusFinancialStatement(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusfinancialstatement");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * One-shot reply to subscribeIqPlusIpo.
	 */
	private void  dispatchIqPlusIpo(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusipo");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * Builds a reg for the "tb" feed. subscribeTb sends it only when the first listener for a
	 * symbol arrives.
	 */
	private void	sendRegisterTb(String s,String board)
	{
		try{
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("reg");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("tb");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_stock");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(s);
			buffer.append(board);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Run by the heartbeat timer every 60 seconds. While connected is false, enqueue drops it.
	 */
	private void	sendPing(){
		try{
			writer.enqueue("<ping />\n");
		}catch(Exception  e){}
	}
	/**
	 * One-shot reply to subscribeIqPlusPublicExpose.
	 */
	private void  dispatchIqPlusPublicExpose(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqpluspublicexpose");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * Second step of recovery after onConnectionLost and the five-second wait. It tells the
	 * listener again that the session is down and then tries relogin.
	 */
	private void reconnect() {
		try{
			connected = false;
			if(listener != null)
				listener.setConnected(false);
			relogin();
		}catch(Exception e){	}
	}
	/**
	 * One-shot reply to subscribeIqPlusReverseStock.
	 */
	private void  dispatchIqPlusReverseStock(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusreversestock");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * One-shot reply to subscribeIqPlusRight.
	 */
	private void  dispatchIqPlusRight(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusright");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * Logs out the current shared client, if there is one, and replaces it with a new client that
	 * connects on a background thread. The method returns the new client before the connection
	 * exists, so its sends are dropped until connect succeeds.
	 */
	public	static TradeClient	recreateInstance()
	 {
		 try{
			// With no current instance, this throws, the exception is ignored, and a new client is
			// built anyway.
			instance.logout();
		 }catch(Exception	e){
		 }
		 
		 try{
			final TradeClient client = new TradeClient(MarketData.getInstance().serverHost,String.valueOf(2255));
			instance = client;
			new Thread(
					new Runnable()
					{
						public void run()
						{
							client.connectAndStart();
						}
					}
				).start();
		 }catch(Exception	e){
			 e.printStackTrace();
		 }
		 return instance;
	 }
	 /**
	  * One-shot reply to subscribeIqPlusRupsHasil.
	  */
	 private void  dispatchIqPlusRupsHasil(String	packet)
		{
			try{
				ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusrupshasil");
				Iterator ii = listeners.iterator();
				while(ii.hasNext())
				{
					ConnectionListener rtListener = (ConnectionListener)ii.next();
					rtListener.receivedPacket(packet.trim());
				}
				listeners.clear();
			}catch(Exception	e){
				e.printStackTrace();
			}
		}
	 /**
	  * Builds a string of the machine's hardware addresses, sent as the third field of the login
	  * data. Interfaces with no hardware address are skipped. If enumeration fails part way,
	  * whatever was built so far is returned, which may be empty.
	  */
	 private String	getMacAddress()
		{
			StringBuilder	sb = new StringBuilder();
			try {
			   List all = Collections.list(NetworkInterface.getNetworkInterfaces());
			   Iterator it = all.iterator();
			   while( it.hasNext() )
			   {
				   NetworkInterface nif = (NetworkInterface) it.next();
				   byte[] macBytes = nif.getHardwareAddress();
				   if( macBytes == null )
					continue;

				   sb.append("[");
				   for( byte macByte : macBytes )
					sb.append( String.format( "%1$02X", macByte ) );
				   sb.append("]");
				}
			} catch (Exception ex) {}
			return	sb.toString();
		}
	 /**
	  * One-shot reply to subscribeIqPlusRupsJadwal.
	  */
	 private void  dispatchIqPlusRupsJadwal(String	packet)
		{
			try{
				ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusrupsjadwal");
				Iterator ii = listeners.iterator();
				while(ii.hasNext())
				{
					ConnectionListener rtListener = (ConnectionListener)ii.next();
					rtListener.receivedPacket(packet.trim());
				}
				listeners.clear();
			}catch(Exception	e){
				e.printStackTrace();
			}
		}
	/**
	 * Builds the shared client on first use and starts connectAndStart on a new thread. It returns
	 * at once, so a caller cannot rely on isConnected() or on sends succeeding straight after the
	 * first call. The field is reset to null by logout or by a failed first connect, and a new
	 * client is then built here.
	 */
	public static TradeClient getInstance(){
		if (instance == null) {
			final TradeClient client = new TradeClient(MarketData.getInstance().serverHost,String.valueOf(2255));
			instance = client;
			new Thread(
					new Runnable()
					{
						public void run()
						{
							client.connectAndStart();
						}
					}
				).start();
		}
		return instance;
	}
	/**
	 * One-shot reply to subscribeIqPlusStockSplit.
	 */
	private void  dispatchIqPlusStockSplit(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusstocksplit");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * One-shot reply to subscribeIqPlusWarrant.
	 */
	private void  dispatchIqPlusWarrant(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqpluswarrant");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * The writer is built first so that packets queued by the timer or the reader have somewhere
	 * to go. Then the ping timer starts, and last the reader thread running run().
	 */
	private void	startSession(){
		try{
			writer = new SocketWriter();
			startTimers();
			new Thread(this).start();
		}catch(Exception	e){}
	}

	/**
	 * Copies rtListeners under its lock and delivers the raw packet to the copy, so add or remove
	 * calls on other threads do not disturb the loop.
	 */
	private void	dispatchRt(String	packet)
	{
		try{
			ArrayList	listeners;
			synchronized(rtListeners)
			{
				listeners = new ArrayList(rtListeners);
			}
			Iterator	ii = listeners.iterator();
			ConnectionListener	rtListener;
			while(ii.hasNext())
			{
				rtListener =  (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}
	/**
	 * Runs when the login reply arrives during relogin. It marks MarketData as not logged in, asks
	 * again for the rt feed if rt listeners remain, resends the trading login with a do-nothing
	 * callback when a token was stored, and empties the ob, obc, tb, in, inc, se, bs and cs maps.
	 * Subscribers to those must subscribe again, while the qt, ri, summary and request maps are
	 * left as they are.
	 */
	private	void	resetSession()
	{
		try{
			MarketData.getInstance().setLoggedIn(false);
		}catch(Exception	e){}
		try{
			if(rtListeners.size() > 0)
				sendRegisterRt();
			if(tradingToken != null)
				sendLoginTrading(new ConnectionListener() {
					public void setConnected(boolean val) {}
					public void gotDisconnected() {}
					public void receivedPacket(String packet) { }
					public void forceLogout(){}
					}, tradingToken);
	
			synchronized(obListeners){ obListeners.clear(); }
			obcListeners.clear();
			synchronized(tbListeners){ tbListeners.clear(); }
			synchronized(inListeners){ inListeners.clear(); }
			incListeners.clear();
			seListeners.clear();
			bsListeners.clear();
			csListeners.clear();
		}catch(Exception	e){}
		
	}

	/**
	 * Callbacks under "loadchartminute" stay registered and are removed with
	 * removeLoadChartMinuteListener.
	 */
	private void dispatchLoadChartMinute(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("loadchartminute");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	
	/**
	 * Reply to requestLoadChart. The callbacks stay until removeLoadChartListener takes them out.
	 */
	private void dispatchLoadChart(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("loadchart");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}

	
	/**
	 * Closes any previous socket, then tries each comma-separated host in turn with the port at
	 * the same position, stopping at the first that opens. With host "a,b" and port "2255", host a
	 * uses 2255, and host b fails on the missing port index and is skipped. start is true only for
	 * the first connect, which also starts the session threads.
	 */
	private boolean	connect(boolean start)
	{
		boolean	result = false;
		try{
			// On the first connect the socket is still null, and the exception is ignored.
			socket.close();
			socket = null;
		}catch(Exception	e){}
		try{
			System.out.println("Connecting ["+host+"] ["+port+"] ...");
			String	addr[] 	 = host.split(",");
			String  portr[] = port.split(","); 
			// A failure on one host is printed and the loop moves on. If no host opens, result
			// stays false and connected is unchanged.
			for(int i = 0; i < addr.length; i++)
			{
				try{
					InetAddress	ipAddres = InetAddress.getByName(addr[i]);
					socket = new Socket(ipAddres,Integer.parseInt(portr[i]));
					// A read that waits 180 000 ms, three minutes, with no data throws, and run()
					// counts that as a failure. The outgoing ping every 60 seconds does not by
					// itself stop this timeout.
					socket.setSoTimeout(180000);
					reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
					output = new DataOutputStream(socket.getOutputStream());
					result = true;
					// Only the first connect starts threads. Relogin's connect(false) keeps the
					// existing writer, timers and reader thread, which then use the new reader and
					// output.
					if(start)
						startSession();
					// Set once the writer exists, so a caller that sees isConnected() can send.
					connected = true;
					System.out.println("Connected to ["+addr[i]+"] ["+portr[i]+"] ...");
					break;
				}catch(Exception	e){
					e.printStackTrace();
				}
			}
		}catch(Exception	e){}
		return	result;
	}
	/**
	 * One-shot reply for "loadquotes".
	 */
	private void dispatchLoadQuotes(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("loadquotes");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
    /**
     * Replaces the heartbeat with a new daemon timer, so repeated calls leave one ping schedule
     * running. Daemon timers do not keep the JVM alive on their own.
     */
    private void	startTimers()
	{
		try{
			// On the first call the timer is null, and the exception is ignored.
			heartbeatTimer.cancel();
			heartbeatTimer.purge();
			heartbeatTimer = null;
		}catch(Exception	e){}
		try{
			// The first ping goes out 60 000 ms after the timer starts, and one follows every 60
			// 000 ms after that.
			heartbeatTimer = new Timer(true);
			heartbeatTimer.schedule(new TimerTask()
				{
					public void run()
					{
						sendPing();
					}
				},60*1000,60*1000
			);
			timer = new Timer(true);
		}catch(Exception	e){}
	}
	
	/**
	 * One-shot reply to sendLoginTrading. This also disposes of the do-nothing callback that
	 * resetSession registers.
	 */
	private void	dispatchLoginTrading(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("logintrading");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	
	/**
	 * A logouttrading reply is not delivered to anyone. It only empties the "logintrading" list,
	 * and a missing list ends in the swallowed exception.
	 */
	private void	dispatchLogoutTrading(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("logouttrading");
			listeners.clear();
		}catch(Exception	e){}
	}
	
	/**
	 * One-shot reply to requestAOrderList. removeAOrderListener only matters before the reply.
	 */
	private void	dispatchAOrderList(String	packet)
	{
		try{
			ArrayList	listeners = (ArrayList)requestCallbacks.get("aorderlist");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	// collects chunked payloads between "begin" and "end" and parses the inflated result
	private void	dispatchMulti(String	packet)
	{
		// A "begin" chunk clears the buffer and then its own data is appended like any middle
		// chunk. "end" appends its data and parses the inflated whole. Chunks "AB" (begin), "CD",
		// "EF" (end) give inflate("ABCDEF"). A chunk arriving without a prior "begin" is appended
		// to whatever is left over.
		try{
			String	type = PayloadDecoder.extractValue(packet, " _type=");
			String	data = PayloadDecoder.extractValue(packet, " _data=");
			if(type.equals("begin"))
				multiBuffer.delete(0,multiBuffer.length());
			else
			if(type.equals("end"))
			{
				multiBuffer.append(data);
				parsePacket(PayloadDecoder.inflate(multiBuffer.toString()));
				return;
			}
			multiBuffer.append(data);
		}catch(Exception	e){}
	}
	/**
	 * Stream handler for "bhlsc".
	 */
	private void dispatchBhlsc(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)streamListeners.get("bhlsc");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch( Exception e ){}
	}
	/**
	 * One-shot reply for "norderlist".
	 */
	private void	dispatchNOrderList(String	packet)
	{
		try{
			ArrayList	listeners = (ArrayList)requestCallbacks.get("norderlist");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	/**
	 * Summary handler for "bas", copied under the summaryListeners lock.
	 */
	private void dispatchBas(String	packet)
	{
		try{
			ArrayList listeners;
			synchronized(summaryListeners)
			{
				listeners = new ArrayList((ArrayList)summaryListeners.get("bas"));
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}
	/**
	 * One-shot reply to subscribeNews. All pending news callbacks get the first reply, and then
	 * the list is emptied.
	 */
	private void dispatchNews(String	packet)
	{
		try{
			ArrayList	listeners = (ArrayList)requestCallbacks.get("news");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
			listeners.clear();
		}catch(Exception	e){}
	}
	/**
	 * Same key rule as dispatchCs, using the first '|' field of _c, but with cbListeners, which
	 * resetSession does not clear.
	 */
	private void	dispatchCb(String	packet)
	{
		try{
			ArrayList	listeners;
			ConnectionListener rtListener;
			String	c   =  (String)PayloadDecoder.extractValue(packet," _c=");
			String	cc[]= c.split("\\|");
			listeners = (ArrayList)cbListeners.get(cc[0]);
			if(listeners == null)
				return;
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}
	/**
	 * Stream handler for "ohlsc".
	 */
	private void dispatchOhlsc(String	packet)
	{
		try{
			ArrayList listeners = (ArrayList)streamListeners.get("ohlsc");
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch( Exception e ){}
	}
	/**
	 * Keyed by the whole _c value and read without a lock. An unknown key returns quietly.
	 */
	private void	dispatchBs(String	packet)
	{
		try{
			ArrayList	listeners;
			ConnectionListener rtListener;
			String	s =  (String)PayloadDecoder.extractValue(packet," _c=");
			listeners = (ArrayList)bsListeners.get(s);
			if(listeners == null)
				return;
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}
	/**
	 * Keyed by _s and read without the lock that dispatchOb takes for obListeners.
	 */
	private void	dispatchObc(String	packet)
	{
		try{
			ArrayList	listeners;
			ConnectionListener rtListener;
			String	s =  (String)PayloadDecoder.extractValue(packet," _s=");
			listeners = (ArrayList)obcListeners.get(s);
			if(listeners == null)
				return;
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}
	
	/**
	 * Summary handler for "brs". Listeners added by subscribeBrs get it whichever code they asked
	 * for.
	 */
	private void dispatchBrs(String	packet)
	{
		try{
			ArrayList listeners;
			synchronized(summaryListeners)
			{
				listeners = new ArrayList((ArrayList)summaryListeners.get("brs"));
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				ConnectionListener rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet.trim());
			}
		}catch(Exception	e){}
	}

	/**
	 * Keyed by _s. The list is copied under the obListeners lock, so subscribeOb or unsubscribeOb
	 * on another thread can run during delivery.
	 */
	private void	dispatchOb(String	packet)
	{
		try{
			ArrayList	listeners;
			ConnectionListener rtListener;
			String	s =  (String)PayloadDecoder.extractValue(packet," _s=");
			synchronized(obListeners)
			{
				listeners = (ArrayList)obListeners.get(s);
				if(listeners == null)
					return;
				listeners = new ArrayList(listeners);
			}
			Iterator ii = listeners.iterator();
			while(ii.hasNext())
			{
				rtListener = (ConnectionListener)ii.next();
				rtListener.receivedPacket(packet);
			}
		}catch(Exception	e){}
	}
	/**
	 * Registers the callback before sending, so the reply cannot arrive first. The token is kept
	 * for resetSession even if the packet is dropped because the session is down, and in that case
	 * the callback waits for the next logintrading reply.
	 */
	public	void sendLoginTrading(	ConnectionListener	listener,String token)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("logintrading");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("logintrading",listeners);
			}
			listeners.add(listener);
			StringBuffer	sb  = new StringBuffer();
			StringBuffer	sb1  = new StringBuffer();
			// Plain request: "<req _type='logintrading' _data='token' _time='ms' />", where ms is
			// the current time in milliseconds. It carries no newline because it travels inside
			// the encrypt wrapper built next.
			StringBuffer	sb2 = sb.append('<')
				     .append("req")
				     .append(' ')
				     .append("_type").append('=')
				     .append('\'').append("logintrading").append('\'')
				     .append(' ')
				     .append("_data").append('=')
				     .append('\'').append(token).append('\'')
				     .append(' ') 
				     .append("_time").append('=')
				     .append('\'').append(Calendar.getInstance().getTimeInMillis()).append('\'')
					 .append(' ')
					 .append("/>");
			// Wraps the CryptUtil.encrypt output in an encrypt packet and ends it with the newline
			// that the server-side reader splits on.
			StringBuffer	sb3 = sb1.append('<')
										   .append("encrypt")
										   .append(' ')
										   .append("_data").append('=')
										   .append('\'').append(CryptUtil.encrypt(sb2.toString())).append('\'')
										   .append(' ')
										   .append("/>")
										   .append('\n');
								
			writer.enqueue(sb3.toString());
			
			tradingToken = token;
		}catch(Exception	e){}
		
	
	}

	/**
	 * Removes one registration of the callback from the "searchorder" list. If the same callback
	 * was added twice, one copy remains.
	 */
	public	void	removeSearchOrderListener(	ConnectionListener	listener	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("searchorder");
			if(listeners != null)
				listeners.remove(listener);
		}catch(Exception	e){}
	}
	/**
	 * Replaces the session listener directly. The order and login methods also replace it, so the
	 * last caller wins.
	 */
	public	void setListener(	ConnectionListener l	)
	{
		listener = l;
	}
	/**
	 * Removes the listener locally only. No message goes to the server, which may keep sending srs
	 * packets to the listeners still registered.
	 */
	public	void	removeSrsListener(	ConnectionListener	listener	)
	{
		try{
			synchronized(summaryListeners){
			ArrayList listeners = (ArrayList)summaryListeners.get("srs");
			if(listeners != null)
				listeners.remove(listener);
			}
		}catch(Exception	e){}
	}
	/**
	 * Sends "<req _type='news' _data='newsType|code' />" after adding the callback. The reply
	 * handler clears the list after the first news packet.
	 */
	public	void subscribeNews(	ConnectionListener	listener,	String	newsType,String	code	)
	{
		try{
			ArrayList	listeners = (ArrayList)requestCallbacks.get("news");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("news",listeners);
			}
			listeners.add(listener);

			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("news");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(newsType);
			buffer.append('|');
			buffer.append(code);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Local removal from the "sss" summary list under its lock. Nothing is sent to the server.
	 */
	public	void	removeSssListener(	ConnectionListener	listener	)
	{
		try{
			synchronized(summaryListeners){
			ArrayList listeners = (ArrayList)summaryListeners.get("sss");
			if(listeners != null)
				listeners.remove(listener);
			}
		}catch(Exception	e){}
	}
	/**
	 * Adds the listener under the map lock and sends a reg only for the first listener of a
	 * symbol, so a second subscriber does not trigger a second reg. The suffix rule: a symbol with
	 * '.' after its first character is sent as given, otherwise ".RG" is added, e.g. "ABCD"
	 * becomes "ABCD.RG".
	 */
	public	void subscribeOb(	String	symbol,	ConnectionListener	listener	)
	{
		if(symbol == null) return;
		try{
			synchronized(obListeners){
			ArrayList listeners = (ArrayList)obListeners.get(symbol);
			if(listeners == null)
			{
				listeners = new ArrayList();
				obListeners.put(symbol,listeners);
			}
			listeners.add(listener);
			// After unsubscribeOb empties the list, the list remains in the map, so a later
			// subscribe sees size 1 again and sends a fresh reg.
			if(listeners.size() == 1)
				sendRegisterOb(symbol,(symbol.indexOf('.') > 0) ? "" : ".RG");
			}
		}catch(Exception	e){}
	}
	/**
	 * Local removal from the "tds" summary list under its lock, with no message to the server.
	 */
	public	void	removeTdsListener(	ConnectionListener	listener	)
	{
		try{
			synchronized(summaryListeners){
			ArrayList listeners = (ArrayList)summaryListeners.get("tds");
			if(listeners != null)
				listeners.remove(listener);
			}
		}catch(Exception	e){}
	}
	/**
	 * The data field is data|board|tside|tequation|expiry| with a trailing '|'. For data "A1",
	 * board "0RG", tside 'B', tequation '=', expiry "0" it is "A1|0RG|B|=|0|". The callback stays
	 * registered after replies.
	 */
	public	void	sendOrderList(ConnectionListener	listener,	String	data, String board, String expiry, 	char tside, char tequation	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("orderlist");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("orderlist",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("orderlist");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(data);
			buffer.append('|');
			buffer.append(board);
			buffer.append('|');
			buffer.append(tside);
			buffer.append('|');
			buffer.append(tequation);
			buffer.append('|');
			buffer.append(expiry);
			buffer.append('|');
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
			
			writer.enqueue(buffer.toString());
			lastOrderData = data;
		}catch(Exception	e){}
	}
	/**
	 * Removes the listener and, once the symbol has none left, sends the unreg with the same
	 * suffix rule subscribeTb used, so the server sees the name it registered. A symbol never
	 * subscribed does nothing.
	 */
	public	void	unsubscribeTb(String symbol,	ConnectionListener	listener	)
	{
		try{
			synchronized(tbListeners){
			ArrayList listeners = (ArrayList)tbListeners.get(symbol);
			if(listeners != null)
			{
				listeners.remove(listener);
				if(listeners.size() == 0)
				{
					String	dotRg =(symbol.indexOf('.') > 0) ? "" : ".RG";
					buffer.delete(0,buffer.length());
					buffer.append('<');
					buffer.append("unreg");
					buffer.append(' ');
					buffer.append("_type");
					buffer.append('=');
					buffer.append('\'');
					buffer.append("tb");
					buffer.append('\'');
					buffer.append(' ');
					buffer.append("_stock");
					buffer.append('=');
					buffer.append('\'');
					buffer.append(symbol);
					buffer.append(dotRg);
					buffer.append('\'');
					buffer.append(' ');
					buffer.append("/>");
					buffer.append('\n');
					
					writer.enqueue(buffer.toString());
				}
			}
			}
		}catch(Exception	e){}
	}
	/**
	 * Adds a one-shot callback and sends "<req _type='portfolio' _data='data' />".
	 */
	public	void sendPortfolio(ConnectionListener	listener,String	data)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("portfolio");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("portfolio",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("portfolio");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(data);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
			
			writer.enqueue(buffer.toString());
		}catch(Exception   e){}
	}
	/**
	 * Unlike subscribeOb and subscribeTb, this sends a reg on every call. Two subscribers for
	 * "ABCD" send two regs, while unsubscribeQt sends one unreg once both have gone.
	 */
	public	void subscribeQt(String	symbol,	ConnectionListener	listener	)
	{
		if(symbol == null) return;
		try{
			synchronized(qtListeners){
			ArrayList listeners = (ArrayList)qtListeners.get(symbol);
			if(listeners == null)
			{
				listeners = new ArrayList();
				qtListeners.put(symbol,listeners);
			}
			listeners.add(listener);
			sendRegisterQt(symbol,(symbol.indexOf('.') > 0) ? "" : ".RG");
			}
		}catch(Exception	e){}
	}
	/**
	 * Sends a reg on every call, with the symbol unchanged. unsubscribeRi sends the unreg only
	 * when the list empties.
	 */
	public	void	subscribeRi(	String	symbol,	ConnectionListener	listener	)
	{
		try{
			synchronized(riListeners){
			ArrayList	listeners = (ArrayList)riListeners.get(symbol);
			if(listeners == null)
			{
				listeners = new ArrayList();
				riListeners.put(symbol,listeners);
			}
			listeners.add(listener);
			sendRegisterRi(symbol);
			}
		}catch(Exception	e){}
	}
	/**
	 * Adds a one-shot callback and sends the data as a saveandroidtoken request.
	 */
	public	void	saveAndroidToken(	ConnectionListener	listener,	String	data	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("saveandroidtoken");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("saveandroidtoken",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("saveandroidtoken");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(data);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
			
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Adds a callback that stays registered and sends "<req _type='searchorder' _data='data' />".
	 */
	public	void	searchOrder(ConnectionListener listener,String	data)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("searchorder");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("searchorder",listeners);
			}
			listeners.add(listener);
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("searchorder");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(data);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
			
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Adds the listener to the single "srs" list, whatever the symbol, and sends "<sum _type='srs'
	 * _data='symbol' />". Subscribing the same listener twice adds it twice, so it then gets each
	 * packet twice.
	 */
	public	void	subscribeSrs(	String	symbol,		ConnectionListener	listener	)
	{
		if(symbol == null) return;
		try{
			synchronized(summaryListeners){
			ArrayList	listeners = (ArrayList)summaryListeners.get("srs");
			if(listeners == null)
			{
				listeners = new ArrayList();
				summaryListeners.put("srs",listeners);
			}
			listeners.add(listener);
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("sum");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("srs");
			buffer.append('\'');
			buffer.append(' ');
				
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(symbol);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
			}
		}catch(Exception	e){}
	}
	/**
	 * Sends "<sum _type='sss' _data='symbol|sssCode' />". A null symbol or code returns before
	 * anything is registered.
	 */
	public	void	subscribeSss(	String	symbol,		String	sssCode,		ConnectionListener	seListener	)
	{
		if(symbol  == null) return;
		if(sssCode == null) return;
		try{
			synchronized(summaryListeners){
			ArrayList listeners = (ArrayList)summaryListeners.get("sss");
			if(listeners == null)
			{
				listeners = new ArrayList();
				summaryListeners.put("sss",listeners);
			}
			listeners.add(seListener);
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("sum");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("sss");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(symbol);
			buffer.append("|");
			buffer.append(sssCode);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
			}
		}catch(Exception	e){}
	}
	/**
	 * Sends "<sum _type='tds' _data='symbol|tdsCode' />" after adding the listener to the shared
	 * "tds" list.
	 */
	public	void	subscribeTds(	String	symbol,	String	tdsCode,	ConnectionListener	tdsListener	)
	{
		if(symbol   == null) return;
		if(tdsCode == null) return;
		try{
			synchronized(summaryListeners){
			ArrayList listeners = (ArrayList)summaryListeners.get("tds");
			if(listeners == null)
			{
				listeners = new ArrayList();
				summaryListeners.put("tds",listeners);
			}
			listeners.add(tdsListener);
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("sum");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("tds");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(symbol);
			buffer.append("|");
			buffer.append(tdsCode);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
			
			writer.enqueue(buffer.toString());
			}
		}catch(Exception	e){}
	}
	/**
	 * The reg goes out only for the first listener of a symbol, using the same suffix rule as
	 * subscribeOb. The add and the send happen under the tbListeners lock.
	 */
	public	void	subscribeTb(String symbol, ConnectionListener listener	)
	{
		if(symbol == null) return;
		try{
			synchronized(tbListeners){
			ArrayList listeners = (ArrayList)tbListeners.get(symbol);
			if(listeners == null)
			{
				listeners	= new ArrayList();
				tbListeners.put(symbol,listeners);
			}
			listeners.add(listener);
			if(listeners.size() == 1)
				sendRegisterTb(symbol,(symbol.indexOf('.') > 0) ? "" : ".RG");
			}
		}catch(Exception	e){}
	}
	/**
	 * Adds a callback that stays registered and sends the account as the data of a tradelist
	 * request.
	 */
	public	void	requestTradeList(	ConnectionListener listener,	String	account	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("tradelist");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("tradelist",listeners);
			}
			listeners.add(listener);
				
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("tradelist");
			buffer.append('\'');

			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(account);
			buffer.append('\'');

			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
			lastTradeData = account;
		}catch(Exception	e){}
	}
	/**
	 * Sends an "abuy" order on board "0RG" that also carries _tside, _tequation and _tvalue. It
	 * replaces the session listener, so the "<abuy ...>" reply reaches this listener through
	 * forwardToListener. Unlike sendBuyOrder, no throttle check is made, and the packet is also
	 * printed to standard output.
	 */
	public	void	sendAdvBuy(	ConnectionListener	listener,	String	orderNo,	String	stock,	int	price,	int	volume, 	String	expiry, 			
            char tside,	 char tequation,	int tvalue)
	{
		try{
			this.listener = listener;
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("order");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append('<');
			buffer.append("abuy");
			buffer.append(' ');
				
			buffer.append(" _source=");
			buffer.append('"');
			buffer.append("D");
			buffer.append('"');
			
			buffer.append(" _board=");
			buffer.append('"');
			buffer.append("0RG");
			buffer.append('"');
			
			buffer.append(" _expiry=");
			buffer.append('"');
			buffer.append(expiry);
			buffer.append('"');
			
			buffer.append(" _acc=");
			buffer.append('"');
			buffer.append(orderNo);
			buffer.append('"');
			
			buffer.append(" _stock=");
			buffer.append('"');
			buffer.append(stock);
			buffer.append('"');
			
			buffer.append(" _price=");
			buffer.append('"');
			buffer.append(price);
			buffer.append('"');
			
			buffer.append(" _volume=");
			buffer.append('"');
			buffer.append(volume);
			buffer.append('"');	
			
			buffer.append(" _tside=");
			buffer.append('"');
			buffer.append(tside);
			buffer.append('"');	
			
			buffer.append(" _tequation=");
			buffer.append('"');
			buffer.append(tequation);
			buffer.append('"');	
			
			buffer.append(" _tvalue=");
			buffer.append('"');
			buffer.append(tvalue);
			buffer.append('"');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
			System.out.println("Send Adv BUY ["+buffer.toString()+"]");	
			writer.enqueue(buffer.toString());
		}catch(Exception	e){ e.printStackTrace();}
	}
	/**
	 * The sell counterpart of sendAdvBuy, building an "asell" order on board "0RG" with the same
	 * extra fields and no throttle check.
	 */
	public	void	sendAdvSell(	ConnectionListener	listener,	String	orderNo,	String	stock,	int	price,	int	volume,	String	expiry,			char tside,	 char tequation,	int tvalue
            )
	{
		try{
			this.listener = listener;
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("order");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append('<');
			buffer.append("asell");
			buffer.append(' ');
				
			buffer.append(" _source=");
			buffer.append('"');
			buffer.append("D");
			buffer.append('"');
			
			buffer.append(" _board=");
			buffer.append('"');
			buffer.append("0RG");
			buffer.append('"');
			
			buffer.append(" _expiry=");
			buffer.append('"');
			buffer.append(expiry);
			buffer.append('"');
			
			buffer.append(" _acc=");
			buffer.append('"');
			buffer.append(orderNo);
			buffer.append('"');
			
			buffer.append(" _stock=");
			buffer.append('"');
			buffer.append(stock);
			buffer.append('"');
			
			buffer.append(" _price=");
			buffer.append('"');
			buffer.append(price);
			buffer.append('"');	
			
			buffer.append(" _volume=");
			buffer.append('"');
			buffer.append(volume);
			buffer.append('"');
			
			buffer.append(" _tside=");
			buffer.append('"');
			buffer.append(tside);
			buffer.append('"');	
			
			buffer.append(" _tequation=");
			buffer.append('"');
			buffer.append(tequation);
			buffer.append('"');	
			
			buffer.append(" _tvalue=");
			buffer.append('"');
			buffer.append(tvalue);
			buffer.append('"');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
	
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Sends an "awithdraw" for orderNo. The reply comes back through the session listener, which
	 * this call replaces.
	 */
	public	void	sendAdvWithdraw(	ConnectionListener	listener,	String	orderNo	)
	{
		try{
			this.listener = listener;
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("order");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append('<');
			buffer.append("awithdraw");
			buffer.append(' ');
				
			buffer.append(" _source=");
			buffer.append('"');
			buffer.append("D");
			buffer.append('"');
			
			buffer.append(" _orderno=");
			buffer.append('"');
			buffer.append(orderNo);
			buffer.append('"');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Sends a "gtcbuy" order on board "0RG" with the given expiry, replacing the session listener
	 * to receive the "<gtcbuy ...>" reply.
	 */
	public	void	sendGtcBuy(	ConnectionListener	listener,	String	orderNo,	String	stock,	int	price,	int	volume, 	String	expiry			)
	{
		try{
			this.listener = listener;
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("order");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append('<');
			buffer.append("gtcbuy");
			buffer.append(' ');
				
			buffer.append(" _source=");
			buffer.append('"');
			buffer.append("D");
			buffer.append('"');
			
			buffer.append(" _board=");
			buffer.append('"');
			buffer.append("0RG");
			buffer.append('"');
			
			buffer.append(" _expiry=");
			buffer.append('"');
			buffer.append(expiry);
			buffer.append('"');
			
			buffer.append(" _acc=");
			buffer.append('"');
			buffer.append(orderNo);
			buffer.append('"');
			
			buffer.append(" _stock=");
			buffer.append('"');
			buffer.append(stock);
			buffer.append('"');
			
			buffer.append(" _price=");
			buffer.append('"');
			buffer.append(price);
			buffer.append('"');	
			
			buffer.append(" _volume=");
			buffer.append('"');
			buffer.append(volume);
			buffer.append('"');
			        
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
	
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Sends a "gtcsell" order built like sendGtcBuy.
	 */
	public	void	sendGtcSell(	ConnectionListener	listener,	String	orderNo,	String	stock,	int	price,	int	volume,	String	expiry				)
	{
		try{
			this.listener = listener;
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("order");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append('<');
			buffer.append("gtcsell");
			buffer.append(' ');
				
			buffer.append(" _source=");
			buffer.append('"');
			buffer.append("D");
			buffer.append('"');
			
			buffer.append(" _board=");
			buffer.append('"');
			buffer.append("0RG");
			buffer.append('"');
			
			buffer.append(" _expiry=");
			buffer.append('"');
			buffer.append(expiry);
			buffer.append('"');
			
			buffer.append(" _acc=");
			buffer.append('"');
			buffer.append(orderNo);
			buffer.append('"');
			
			buffer.append(" _stock=");
			buffer.append('"');
			buffer.append(stock);
			buffer.append('"');
			
			buffer.append(" _price=");
			buffer.append('"');
			buffer.append(price);
			buffer.append('"');	
			
			buffer.append(" _volume=");
			buffer.append('"');
			buffer.append(volume);
			buffer.append('"');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
	
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Sends a "gtcwithdraw" for orderNo. Its reply is forwarded to this listener.
	 */
	public	void	sendGtcWithdraw(	ConnectionListener	listener,	String	orderNo	)
	{
		try{
			this.listener = listener;
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("order");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append('<');
			buffer.append("gtcwithdraw");
			buffer.append(' ');
				
			buffer.append(" _source=");
			buffer.append('"');
			buffer.append("D");
			buffer.append('"');
			
			buffer.append(" _orderno=");
			buffer.append('"');
			buffer.append(orderNo);
			buffer.append('"');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Adds a one-shot callback and sends the account as the data of an aorderlist request.
	 */
	public	void	requestAOrderList(	ConnectionListener	listener,	String	account	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("aorderlist");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("aorderlist",listeners);
			}
			listeners.add(listener);

			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("aorderlist");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(account);
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
			lastOrderData = account;
		}catch(Exception	e){}
	}

	/**
	 * Sends "<sum _type='brs' _data='code' />" after adding the listener to the single "brs" list
	 * shared by all codes.
	 */
	public void subscribeBrs(String code,ConnectionListener listener){
		if(code == null) return;
		try{
			synchronized(summaryListeners){
			ArrayList listeners = (ArrayList)summaryListeners.get("brs");
			if(listeners == null){
				listeners = new ArrayList();
				summaryListeners.put("brs",listeners);
			}

			listeners.add(listener);
			
			buffer.delete(0, buffer.length());
			buffer.append('<');
			buffer.append("sum");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("brs");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(code);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
			
			writer.enqueue(buffer.toString());
			}
		}catch(Exception	e){}
	}

	/**
	 * Sends an amend of price and volume for orderNo, with no throttle check. The "<amend ...>"
	 * reply goes to this listener, which becomes the session listener.
	 */
	public	void	sendAmend(ConnectionListener listener,	String	orderNo,	int	price, int volume )
	{
		try{
			this.listener = listener;
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("order");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append('<');
			buffer.append("amend");
			buffer.append(' ');
				
			buffer.append(" _source=");
			buffer.append('"');
			buffer.append("D");
			buffer.append('"');
			
			buffer.append(" _orderno=");
			buffer.append('"');
			buffer.append(orderNo);
			buffer.append('"');
			
			buffer.append(" _price=");
			buffer.append('"');
			buffer.append(price);
			buffer.append('"');
			
			buffer.append(" _volume=");
			buffer.append('"');
			buffer.append(volume);
			buffer.append('"');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Builds the plain changepassword request, newline included, in buffer, then encrypts that
	 * whole text into an encrypt packet in encryptBuffer. The "<changepassword ...>" reply is
	 * delivered once and then cleared.
	 */
	public	void	changePassword(	ConnectionListener listener, String oldPassword,	String newPassword	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("changepassword");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("changepassword",listeners);
			}
			listeners.add(listener);

			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("changepassword");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(oldPassword);
			buffer.append('|');
			buffer.append(newPassword);	
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
			
			// encryptBuffer is needed because buffer still holds the plain text being passed to
			// CryptUtil.encrypt.
			encryptBuffer.delete(0, encryptBuffer.length());
			encryptBuffer.append('<');
			encryptBuffer.append("encrypt");
			encryptBuffer.append(' ');
			encryptBuffer.append("_data");
			encryptBuffer.append('=');
			encryptBuffer.append('\'');
			encryptBuffer.append(CryptUtil.encrypt(buffer.toString()));
			encryptBuffer.append('\'');
			encryptBuffer.append(' ');
			encryptBuffer.append("/>");
			encryptBuffer.append('\n');
				
			writer.enqueue(encryptBuffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Buy on board "0RG" with expiry "0". The throttle and the packet format are in sendBuyOrder.
	 */
	public	void	sendBuy(ConnectionListener listener,String orderNo,String	stock,int	price,	int	volume)
	{
		sendBuyOrder(listener,orderNo,"0RG","0",stock,price,volume);
	}
	
	/**
	 * Same two-step build and encryption as changePassword, with old and new PIN as
	 * "oldPin|newPin".
	 */
	public	void	changePin(	ConnectionListener listener, String oldPin,		String	newPin		)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("changepin");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("changepin",listeners);
			}
			listeners.add(listener);

			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("changepin");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(oldPin);
			buffer.append('|');
			buffer.append(newPin);	
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
			
			encryptBuffer.delete(0, encryptBuffer.length());
			encryptBuffer.append('<');
			encryptBuffer.append("encrypt");
			encryptBuffer.append(' ');
			encryptBuffer.append("_data");
			encryptBuffer.append('=');
			encryptBuffer.append('\'');
			encryptBuffer.append(CryptUtil.encrypt(buffer.toString()));
			encryptBuffer.append('\'');
			encryptBuffer.append(' ');
			encryptBuffer.append("/>");
			encryptBuffer.append('\n');
				
			writer.enqueue(encryptBuffer.toString());
		}catch(Exception	e){}
	}

	/**
	 * Sends a plain buy order nested in the _data of an order request. sendBuy(l, "A1", "ABCD",
	 * 1500, 100) queues "<req _type='order' _data='<buy  _source="D" _board="0RG" _expiry="0"
	 * _acc="A1" _stock="ABCD" _price="1500" _volume="100" />'  />". The reply "<buy ...>" goes to
	 * the session listener.
	 */
	public	void sendBuyOrder(ConnectionListener listener,String orderNo,String	board,String expiry,String stock,int 	price,	int volume)
	{
		try{
			// The throttle key joins stock and price, e.g. "ABCD_1500". When it refuses, the order
			// is not sent and nothing is reported. If the throttle itself throws, the order goes
			// ahead.
			if(!RequestThrottle.allowRequest(stock+"_"+String.valueOf(price)))
			    return;
		}catch(Exception	e)
		{
		}
		
		try{
			// Set before building the packet, so this listener becomes the session listener even
			// if the send later fails.
			this.listener = listener;
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("order");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append('<');
			buffer.append("buy");
			buffer.append(' ');
				
			buffer.append(" _source=");
			buffer.append('"');
			buffer.append("D");
			buffer.append('"');
			
			buffer.append(" _board=");
			buffer.append('"');
			buffer.append(board);
			buffer.append('"');
			
			buffer.append(" _expiry=");
			buffer.append('"');
			buffer.append(expiry);
			buffer.append('"');
			
			buffer.append(" _acc=");
			buffer.append('"');
			buffer.append(orderNo);
			buffer.append('"');
			
			buffer.append(" _stock=");
			buffer.append('"');
			buffer.append(stock);
			buffer.append('"');
			
			buffer.append(" _price=");
			buffer.append('"');
			buffer.append(price);
			buffer.append('"');
			
			buffer.append(" _volume=");
			buffer.append('"');
			buffer.append(volume);
			buffer.append('"');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Sends "<sum _type='dss' _data='symbol|dssCode|dssBoard' />". Any null argument returns
	 * before the listener is added.
	 */
	public	void	subscribeDss(	String	symbol,		String	dssCode,	String	dssBoard,		ConnectionListener	forListener	)
	{
		if(symbol  == null) return;
		if(dssCode == null) return;
		if(dssBoard == null) return;
		
		try{
			synchronized(summaryListeners){
			ArrayList listeners = (ArrayList)summaryListeners.get("dss");
			if(listeners == null)
			{
				listeners = new ArrayList();
				summaryListeners.put("dss",listeners);
			}
			listeners.add(forListener);
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("sum");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("dss");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(symbol);
			buffer.append("|");
			buffer.append(dssCode);
			buffer.append("|");
			buffer.append(dssBoard);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
			
			writer.enqueue(buffer.toString());
			}
		}catch(Exception	e){}
	}
	/**
	 * Sell on board "0RG" with expiry "0", delegated to sendSellOrder.
	 */
	public	void	sendSell(	ConnectionListener listener, String orderNo, String stock, int price, int volume)
	{
		sendSellOrder(listener,orderNo,"0RG","0",stock,price,volume);
	}
	/**
	 * Sends "<sum _type='fas' _data='symbol|fasCode' />" after adding the listener to the shared
	 * "fas" list.
	 */
	public	void	subscribeFas(String	symbol,		String	fasCode,	ConnectionListener	fasListener	)
	{
		if(symbol    == null) return;
		if(fasCode == null) return;
		try{
			synchronized(summaryListeners){
			ArrayList listeners = (ArrayList)summaryListeners.get("fas");
			if(listeners == null)
			{
				listeners = new ArrayList();
				summaryListeners.put("fas",listeners);
			}
			listeners.add(fasListener);
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("sum");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("fas");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(symbol);
			buffer.append("|");
			buffer.append(fasCode);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
			}
		}catch(Exception	e){}
	}
	/**
	 * Mirror of sendBuyOrder with a "sell" inner tag, using the same throttle key of stock and
	 * price.
	 */
	public	void	sendSellOrder(ConnectionListener listener, String orderNo, String board, String expiry, String stock, int price, int volume)
	{
		try{
			if(!RequestThrottle.allowRequest(stock+"_"+String.valueOf(price)))
			    return;
		}catch(Exception	e)
		{
		}
		
		try{
			this.listener = listener;
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("order");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append('<');
			buffer.append("sell");
			buffer.append(' ');
				
			buffer.append(" _source=");
			buffer.append('"');
			buffer.append("D");
			buffer.append('"');
			
			buffer.append(" _board=");
			buffer.append('"');
			buffer.append(board);
			buffer.append('"');
				
			buffer.append(" _expiry=");
			buffer.append('"');
			buffer.append(expiry);
			buffer.append('"');
				
			buffer.append(" _acc=");
			buffer.append('"');
			buffer.append(orderNo);
			buffer.append('"');
			
			buffer.append(" _stock=");
			buffer.append('"');
			buffer.append(stock);
			buffer.append('"');
			
			buffer.append(" _price=");
			buffer.append('"');
			buffer.append(price);
			buffer.append('"');
			
			buffer.append(" _volume=");
			buffer.append('"');
			buffer.append(volume);	
			buffer.append('"');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Adds a one-shot callback and sends the three values as "data1|data2|data3".
	 */
	public	void	requestFundWithdrawal(	ConnectionListener	listener,	String	data1,	String	data2,	String	data3	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("fundwithdrawal");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("fundwithdrawal",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("fundwithdrawal");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(data1);
			buffer.append('|');
			buffer.append(data2);
			buffer.append('|');
			buffer.append(data3);
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Sends a withdraw for orderNo, with no throttle check. The reply goes through the session
	 * listener, which this call replaces.
	 */
	public	void	sendWithdraw(ConnectionListener listener,String	orderNo	)
	{
		try{
			this.listener = listener;
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("order");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append('<');
			buffer.append("withdraw");
			buffer.append(' ');
				
			buffer.append(" _source=");
			buffer.append('"');
			buffer.append("D");
			buffer.append('"');
			
			buffer.append(" _orderno=");
			buffer.append('"');
			buffer.append(orderNo);
			buffer.append('"');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Stops the session: sets stopped, cancels the timers, closes the socket so the blocked read
	 * fails, and wakes the writer so it sees stopped. It then tells the listener and clears the
	 * username. The reader and writer loops both call this again as they end, so the listener can
	 * be told more than once for one client.
	 */
	public	void	logout()
	{
		try{	
			stopped = true;
			connected = false;
			try{heartbeatTimer.cancel();}catch(Exception	e){}
			try{timer.cancel();}catch(Exception	e){}
			// Closing the socket makes reader.read throw on the reader thread. That thread then
			// sees stopped and leaves its loop instead of reconnecting.
			try{socket.close();}catch(Exception	e){}
			// Wakes the writer if it is waiting on an empty queue. Without this, it would stay in
			// wait() and never check stopped.
			try{writer.wakeUp();}catch(Exception	e){}
			try{
				listener.setConnected(connected);
				listener.gotDisconnected();
			}catch(Exception	e){}
			username = null;
			// After recreateInstance has installed a new client, the old client's threads still
			// call logout as they end. This check keeps them from clearing the new shared client.
			if(instance == this)
				instance = null;
		}catch(Exception	e){}
	}
	/**
	 * Adds a one-shot callback and sends "data|data2|data3" as a fundwithdrawallist request.
	 */
	public	void	requestFundWithdrawalList(ConnectionListener	listener,	String	data,	String	data2,	String	data3)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("fundwithdrawallist");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("fundwithdrawallist",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("fundwithdrawallist");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(data);
			buffer.append('|');
			buffer.append(data2);
			buffer.append('|');
			buffer.append(data3);
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Makes listener the session listener and sends "<req _type='all' />". No callback is
	 * registered, so whatever comes back reaches the session listener only if parsePacket forwards
	 * that tag.
	 */
	public	void	requestAll(ConnectionListener listener)
	{
		try{
			this.listener = listener;
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("all");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Removes one registration of the callback from the "aorderlist" list.
	 */
	public	void	removeAOrderListener(	ConnectionListener	listener	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("aorderlist");
			if(listeners != null)
				listeners.remove(listener);
		}catch(Exception	e){}
	}
	/**
	 * Adds a one-shot callback and sends data as a gtcorderlist request.
	 */
	public	void	requestGtcOrderList(	ConnectionListener	listener,	String	data	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("gtcorderlist");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("gtcorderlist",listeners);
			}
			listeners.add(listener);
		
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("gtcorderlist");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(data);
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
			lastOrderData = data;
		}catch(Exception	e){}
	}
	/**
	 * Local removal from the "brs" list under the summary lock. No message is sent.
	 */
	public	void	removeBrsListener(	ConnectionListener	listener	)
	{
		try{
			synchronized(summaryListeners){
			ArrayList listeners = (ArrayList)summaryListeners.get("brs");
			if(listeners != null)
				listeners.remove(listener);
			}
		}catch(Exception	e){}
	}
	public	ConnectionListener	getListener()
	{
		return	listener;
	}
	/**
	 * Adds a one-shot callback and sends "<req _type='haircut' />", which carries no data.
	 */
	public	void	requestHaircut(	ConnectionListener	listener		)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("haircut");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("haircut",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("haircut");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Local removal from the "dss" list under the summary lock.
	 */
	public	void	removeDssListener(	ConnectionListener	listener	)
	{
		try{
			synchronized(summaryListeners){
			ArrayList listeners = (ArrayList)summaryListeners.get("dss");
			if(listeners != null)
				listeners.remove(listener);
			}
		}catch(Exception	e){}
	}
	/**
	 * Sends "<sum _type='hps' _data='symbol' />" after adding the listener to the "hps" list.
	 */
	public	void	subscribeHps(	String	symbol,	ConnectionListener	forListener	)
	{
		if(symbol  == null) return;
		try{
			synchronized(summaryListeners){
			ArrayList listeners = (ArrayList)summaryListeners.get("hps");
			if(listeners == null)
			{
				listeners = new ArrayList();
				summaryListeners.put("hps",listeners);
			}
			listeners.add(forListener);
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("sum");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("hps");
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(symbol);
			buffer.append('\'');
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
			}
		}catch(Exception	e){}
	}
	/**
	 * Local removal from the "fas" list under the summary lock.
	 */
	public	void	removeFasListener(	ConnectionListener	listener	)
	{
		try{
			synchronized(summaryListeners){
			ArrayList listeners = (ArrayList)summaryListeners.get("fas");
			if(listeners != null)
				listeners.remove(listener);
			}
		}catch(Exception	e){}
	}
	/**
	 * Adds a one-shot callback and sends "data1|data2|data3" as a historicaltradelist request.
	 */
	public	void	requestHistoricalTradeList(ConnectionListener	listener,	String	data1,	String	data2,	String	data3)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("historicaltradelist");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("historicaltradelist",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("historicaltradelist");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(data1);
			buffer.append("|");
			buffer.append(data2);
			buffer.append("|");
			buffer.append(data3);
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	/**
	 * Removes a pending fundwithdrawal callback, which only matters before the one-shot reply
	 * arrives.
	 */
	public void removeFundWithdrawalListener(ConnectionListener listener) {
		try {
			ArrayList listeners = (ArrayList) requestCallbacks.get("fundwithdrawal");
			if (listeners != null)
				listeners.remove(listener);
		} catch (Exception e) {
		}
	}
	/**
	 * Sends a reg on every call, like subscribeQt. There is no null check, so a null symbol
	 * becomes a map key and the text "null" in the reg.
	 */
	public	void subscribeIn(	String	symbol,	ConnectionListener	inListener	)
	{
		try{
			synchronized(inListeners){
			ArrayList listeners = (ArrayList)inListeners.get(symbol);
			if(listeners == null)
			{
				listeners = new ArrayList();
				inListeners.put(symbol,listeners);
			}
			listeners.add(inListener);
			sendRegisterIn(symbol);
			}
		}catch(Exception	e){}
	}
	/**
	 * Removes a pending fundwithdrawallist callback.
	 */
	public	void removeFundWithdrawalListListener(	ConnectionListener listener)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("fundwithdrawallist");
			if(listeners != null)
				listeners.remove(listener);
		}catch(Exception	e){}
	}
	public	String	getUsername()
	{  return	username;	}
	 
	/**
	 * Adds a one-shot callback and sends "<req _type='iqplusbonus' />". Failures are printed
	 * rather than ignored.
	 */
	public void subscribeIqPlusBonus(ConnectionListener listener) {
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusbonus");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("iqplusbonus",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("iqplusbonus");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Local removal from the "hps" list under the summary lock.
	 */
	public	void	removeHpsListener(	ConnectionListener	listener	)
	{
		try{
			synchronized(summaryListeners){
			ArrayList listeners = (ArrayList)summaryListeners.get("hps");
			if(listeners != null)
				listeners.remove(listener);
			}
		}catch(Exception	e){}
	}
	
	/**
	 * Adds a one-shot callback and sends "<req _type='iqplusdeviden' />".
	 */
	public void subscribeIqPlusDeviden(ConnectionListener listener) {
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusdeviden");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("iqplusdeviden",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("iqplusdeviden");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Removes a pending historicaltradelist callback.
	 */
	public	void	removeHistoricalTradeListener(	ConnectionListener	listener	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("historicaltradelist");
			if(listeners != null)
				listeners.remove(listener);
		}catch(Exception	e){}
	}
	
	/**
	 * Sends "<req _type='iqplusfinancialstatement' _data='symbol' />". Every pending callback
	 * under this key gets the first reply.
	 */
	public void subscribeIqPlusFinancialStatement(ConnectionListener listener, String	symbol) {
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusfinancialstatement");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("iqplusfinancialstatement",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("iqplusfinancialstatement");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(symbol);
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
		
	/**
	 * Removes the listener and sends "<unreg _type='in' _stock='symbol' />" once the symbol has no
	 * listeners left. The empty list stays in the map.
	 */
	public	void	unsubscribeIn(	String	symbol,	ConnectionListener	inListener	)
	{
		try{
			synchronized(inListeners){
			ArrayList listeners = (ArrayList)inListeners.get(symbol);
			if(listeners != null)
			{
				listeners.remove(inListener);
				if(listeners.size() == 0)
				{
					buffer.delete(0,buffer.length());
					buffer.append('<');
					buffer.append("unreg");
					buffer.append(' ');
					buffer.append("_type");
					buffer.append('=');
					buffer.append('\'');
					buffer.append("in");
					buffer.append('\'');
					buffer.append(' ');
				
					buffer.append("_stock");
					buffer.append('=');
					buffer.append('\'');
					buffer.append(symbol);
					buffer.append('\'');
					buffer.append(' ');
					buffer.append("/>");
					buffer.append('\n');
				
					writer.enqueue(buffer.toString());
				}
			}
			}
		}catch(Exception	e){}
	}
	 /**
	  * Opens the first reachable host and starts the writer, heartbeat and reader thread. Returns
	  * false if no host connected, and then clears instance if it still holds this client.
	  */
	 public	boolean	connectAndStart(	)
	 {
		// Runs on the thread that getInstance or recreateInstance starts. Those methods have
		// already returned by the time this finishes.
		boolean	result = connect(true);
		if(!result && instance == this)
			instance = null;
		return	result;
	 }
	
	/**
	 * Adds a one-shot callback and sends "<req _type='iqplusipo' />".
	 */
	public void subscribeIqPlusIpo(ConnectionListener listener) {
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusipo");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("iqplusipo",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("iqplusipo");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * Sends the rt unreg when the last listener goes. Removing a listener that was never added
	 * still sends it if the list is empty.
	 */
	public	void	removeRtListener(	ConnectionListener	listener	)
	{
		try{
			synchronized(rtListeners){
			rtListeners.remove(listener);
			if(rtListeners.size() == 0)
				writer.enqueue("<unreg _type='rt' />\n");
			}
		}catch(Exception	e){}
	}

	/**
	 * Adds a one-shot callback and sends "<req _type='iqpluspublicexpose' />".
	 */
	public void subscribeIqPlusPublicExpose(ConnectionListener listener) {
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqpluspublicexpose");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("iqpluspublicexpose",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("iqpluspublicexpose");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){
			e.printStackTrace();
		}
	}

	/**
	 * Removes one "loadchart" callback. That list is not cleared on reply, so this is how a caller
	 * stops receiving chart replies.
	 */
	public	void	removeLoadChartListener(	ConnectionListener	listener	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("loadchart");
			if(listeners != null)
				listeners.remove(listener);
		}catch(Exception	e){}
	}

	// reads newline-terminated packets; on a read failure reconnects, giving up after 30 failures in a row
	public void run()
	{
		// Counts failures in a row. Each one before the thirtieth sleeps 5 s and reconnects, so a
		// server that stays down ends the session after 29 reconnect attempts and about 145 s of
		// sleeping.
		int retry = 0;
		int b;
		StringBuilder	sb = new StringBuilder();
		while(!stopped) 
		{
			try{
				sb.delete(0,sb.length());
				// Reads up to, but not including, '\n'. A '\r' before it stays in the text, and
				// the handlers that trim remove it. End of stream (-1) is turned into an exception
				// so that it takes the reconnect path.
				for(;(b = reader.read())!= '\n';)
				{
					if(b == -1)
						throw new Exception("Reconnect Please (-1). ["+sb.toString()+"]");
					sb.append((char)b);
				}
				// The reset comes after parsing, so a full packet has to arrive before earlier
				// failures are forgotten.
				parsePacket(sb.toString());
				retry = 0;
			}catch(Exception	e){
				// When logout set stopped, the failure came from the closed socket and the loop
				// ends without reconnecting.
				if(stopped || ++retry >= 30)
					break;
				onConnectionLost();
				// Packets queued during these 5 s are dropped, because onConnectionLost has set
				// connected to false.
				try{Thread.sleep(5*1000);}catch(Exception	e1){}
				reconnect();
			}
		}
		// Reached after logout stopped the loop or after the thirtieth failure. In the second case
		// this is what notifies the listener and frees the shared instance.
		logout();
	}

	/**
	 * Adds a one-shot callback and sends "<req _type='iqplusreversestock' />".
	 */
	public void subscribeIqPlusReverseStock(ConnectionListener listener) {
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusreversestock");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("iqplusreversestock",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("iqplusreversestock");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Removes one "loadchartminute" callback. Its list is kept after replies.
	 */
	public	void	removeLoadChartMinuteListener(	ConnectionListener	listener	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("loadchartminute");
			if(listeners != null)
				listeners.remove(listener);
		}catch(Exception	e){}
	}
	
	/**
	 * True from a successful connect or an incoming ping until a failure or logout. It is not set
	 * by the login reply.
	 */
	public	boolean	isConnected()
	{
		return	connected;
	}
	
	public	void onClosed()
	{
	}
	/**
	 * Adds a one-shot callback and sends "<req _type='iqplusright' />".
	 */
	public void subscribeIqPlusRight(ConnectionListener listener) {
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusright");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("iqplusright",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("iqplusright");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){
			e.printStackTrace();
		}
	}

/**
 * Adds a one-shot callback and sends "<req _type='iqplusrupsjadwal' />".
 */
public void subscribeIqPlusRupsJadwal(ConnectionListener listener) {
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusrupsjadwal");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("iqplusrupsjadwal",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("iqplusrupsjadwal");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Removes a pending news callback. The list is already emptied after each news reply.
	 */
	public	void	removeNewsListener(	ConnectionListener	listener	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("news");
			if(listeners != null)
				listeners.remove(listener);
		}catch(Exception	e){}
	}
	
	/**
	 * Adds a one-shot callback and sends "<req _type='iqplusstocksplit' />".
	 */
	public void subscribeIqPlusStockSplit(ConnectionListener listener) {
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqplusstocksplit");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("iqplusstocksplit",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("iqplusstocksplit");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	
/**
 * Removes the listener and, when the symbol has none left, sends the ob unreg with the same suffix
 * rule as subscribeOb. This runs inside the obListeners lock.
 */
public void unsubscribeOb(	String	symbol,	ConnectionListener listener		)
	{
		try{
			synchronized(obListeners){
			ArrayList listeners = (ArrayList)obListeners.get(symbol);
			if(listeners != null)
			{
				listeners.remove(listener);
				if(listeners.size() == 0)
				{
					String	dotRg =(symbol.indexOf('.') > 0) ? "" : ".RG";
					buffer.delete(0,buffer.length());
					buffer.append('<');
					buffer.append("unreg");
					buffer.append(' ');
					buffer.append("_type");
					buffer.append('=');
					buffer.append('\'');
					buffer.append("ob");
					buffer.append('\'');
					buffer.append(' ');
					buffer.append("_stock");
					buffer.append('=');
					buffer.append('\'');
					buffer.append(symbol);
					buffer.append(dotRg);
					buffer.append('\'');
					buffer.append(' ');
					buffer.append("/>");
					buffer.append('\n');
				
					writer.enqueue(buffer.toString());
				}
			}
			}
		}catch(Exception	e){}
	}

/**
 * Adds a one-shot callback and sends "<req _type='iqpluswarrant' />".
 */
public void subscribeIqPlusWarrant(ConnectionListener listener) {
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("iqpluswarrant");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("iqpluswarrant",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("iqpluswarrant");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){
			e.printStackTrace();
		}
	}
	/**
	 * Removes one sendOrderList callback. Without this, a callback keeps getting every orderlist
	 * reply.
	 */
	public	void	removeOrderListListener(	ConnectionListener	listener	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("orderlist");
			if(listeners != null)
				listeners.remove(listener);
		}catch(Exception	e){}
	}

	/**
	 * The reg goes out only when the list goes from empty to one. A second add of the same
	 * listener grows the list and makes dispatchRt call it twice.
	 */
	public	void addRtListener(	ConnectionListener	rtListener	)
	{
		try{
			synchronized(rtListeners){
			rtListeners.add(rtListener);
			if(rtListeners.size() == 1)
				sendRegisterRt();
			}
		}catch(Exception	e){}
	}
	
/**
 * Removes a pending portfolio callback before its one-shot reply.
 */
public	void	removePortfolioListener(	ConnectionListener	listener	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("portfolio");
			if(listeners != null)
				listeners.remove(listener);
		}catch(Exception	e){}
	}
	
	/**
	 * Adds a callback that stays registered and sends data as a loadchart request. Remove it with
	 * removeLoadChartListener.
	 */
	public	void	requestLoadChart(	ConnectionListener	listener,	String	data	)
	{
		try{
			ArrayList listeners = (ArrayList)requestCallbacks.get("loadchart");
			if(listeners == null)
			{
				listeners = new ArrayList();
				requestCallbacks.put("loadchart",listeners);
			}
			listeners.add(listener);
			
			buffer.delete(0,buffer.length());
			buffer.append('<');
			buffer.append("req");
			buffer.append(' ');
			buffer.append("_type");
			buffer.append('=');
			buffer.append('\'');
			buffer.append("loadchart");
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("_data");
			buffer.append('=');
			buffer.append('\'');
			buffer.append(data);
			buffer.append('\'');
			
			buffer.append(' ');
			buffer.append("/>");
			buffer.append('\n');
				
			writer.enqueue(buffer.toString());
		}catch(Exception	e){}
	}
	
	/**
	 * Sends the qt unreg with the suffix rule once the symbol's list is empty. Because subscribeQt
	 * sends a reg per call, several regs are matched by this one unreg.
	 */
	public void unsubscribeQt(String symbol,ConnectionListener listener){
		try{
			synchronized(qtListeners){
			ArrayList listeners = (ArrayList)qtListeners.get(symbol);
			if(listeners != null)
			{
				listeners.remove(listener);
				if(listeners.size()  == 0)
				{
					String	dotRg =(symbol.indexOf('.') > 0) ? "" : ".RG";
					buffer.delete(0,buffer.length());
					buffer.append('<');
					buffer.append("unreg");
					buffer.append(' ');
					buffer.append("_type");
					buffer.append('=');
					buffer.append('\'');
					buffer.append("qt");
					buffer.append('\'');
					buffer.append(' ');
				
					buffer.append("_stock");
					buffer.append('=');
					buffer.append('\'');
					buffer.append(symbol);
					buffer.append(dotRg);
					buffer.append('\'');
					buffer.append(' ');
					buffer.append("/>");
					buffer.append('\n');
				
					writer.enqueue(buffer.toString());
				}
			}
			}
		}catch(Exception	e){}
	}
	/**
	 * Must run after connect, since packets queued while connected is false are dropped. It sends
	 * "<req _type='login' _data='username|password|mac' _time='ms' />" encrypted inside an encrypt
	 * packet. listener becomes the session listener and receives the "<login ...>" reply.
	 */
	public	void	login(ConnectionListener listener,String username,String password) {
		try{
			this.listener = listener;
			StringBuffer	sb  = new StringBuffer();
			StringBuffer	sb1 = new StringBuffer();
			StringBuffer	sb2 = sb.append('<')
							 .append("req")
							 .append(' ')
							 .append("_type").append('=')
							 .append('\'').append("login").append('\'')
							 .append(' ')
							 .append("_data").append('=')
							 .append('\'').append(username).append('|').append(password).append('|').append(getMacAddress()).append('\'')
							 .append(' ') 
							 .append("_time").append('=')
							 .append('\'').append(Calendar.getInstance().getTimeInMillis()).append('\'')
							 .append(' ')
						 	 .append("/>");
			StringBuffer	sb3 = sb1.append('<')
											   .append("encrypt")
											   .append(' ')
											   .append("_data").append('=')
											   .append('\'').append(CryptUtil.encrypt(sb2.toString())).append('\'')
											   .append(' ')
											   .append("/>")
											   .append('\n');
			// Drops requests still waiting, so login is the next packet taken from the queue. A
			// packet the writer has already taken may still go out first.
			writer.clearQueue();				
			writer.enqueue(sb3.toString());
			// Stored after queuing, for relogin to reuse after a reconnect.
			this.username = username;
			this.password = password;
		
		}catch( Exception e ){
			e.printStackTrace();
		}
	}
	/**
	 * Removes the listener and sends the ri unreg, with the symbol unchanged, once the list is
	 * empty.
	 */
	public	void	unsubscribeRi(String symbol,ConnectionListener listener){
		try{
			synchronized(riListeners){
			ArrayList listeners = (ArrayList)riListeners.get(symbol);
			if(listeners != null)
			{
				listeners.remove(listener);
				if(listeners.size()  == 0)
				{
					buffer.delete(0,buffer.length());
					buffer.append('<');
					buffer.append("unreg");
					buffer.append(' ');
					buffer.append("_type");
					buffer.append('=');
					buffer.append('\'');
					buffer.append("ri");
					buffer.append('\'');
					buffer.append(' ');
				
					buffer.append("_stock");
					buffer.append('=');
					buffer.append('\'');
					buffer.append(symbol);
					buffer.append('\'');
					buffer.append(' ');
					buffer.append("/>");
					buffer.append('\n');
				
					writer.enqueue(buffer.toString());
				}
			}
			}
		}catch(Exception	e){}
	}
	 // queues outgoing packets and writes them to the socket on its own thread
	 class SocketWriter implements Runnable{
		/**
		 * Pending packets in send order. Reads and removals happen while holding this writer's
		 * monitor.
		 */
		private Vector<String>	queue = new Vector<String>();
		
		public	SocketWriter()
		{
			// The thread starts as soon as the writer is built, so startSession needs no separate
			// start call. The writer's monitor is used by the wait() in run().
			new Thread(this).start();
		}
		
		public	synchronized void	clearQueue()
		{
			// Holds the writer's monitor, so the writer never sees the queue emptied between
			// its size check and its take.
			try{queue.clear();}catch(Exception	e){}
		}
		/**
		 * Only the writer thread waits on this monitor, so one notify is enough to release it.
		 */
		public synchronized void wakeUp()
		{
			try{notify();}catch(Exception	e){}
		}
		/**
		 * Drops s without notice while connected is false. That covers the time before connect
		 * finishes and the time between a read failure and a successful reconnect.
		 */
		public synchronized void enqueue(String s)
		{
			try{
				if(connected)
				{
					queue.addElement(s);
					notify();
				}
			}catch(Exception	e){}
		}
		
		/**
		 * Takes packets one at a time from the front of the queue and writes them outside the
		 * lock, so enqueue callers are not blocked by network writes.
		 */
		public void run(){
			writeLoop:
			while(!stopped){
				String	s;
				synchronized(this)
				{
					// Loops rather than waiting once, so a wake-up with the queue still empty,
					// such as one from wakeUp, goes back to waiting unless stopped is set.
					for(;queue.size() == 0;)
					{
						try{wait();}catch(InterruptedException e){}
						if(stopped)
							break writeLoop;
					}
					// Taken from the front, so packets go out in the order enqueue added them.
					s = (String)queue.elementAt(0);
					queue.removeElementAt(0);
				}
				// Writes to whatever output holds now, which after a reconnect is the new socket.
				try{
					byte[] bytes = s.getBytes("UTF-8");
					output.write(bytes,0,bytes.length);
					output.flush();
				}catch( Exception e ){
					// A failed write loses that packet and pauses 1 s before taking the next,
					// which keeps a dead socket from spinning the loop.
					try{Thread.sleep(1000);}catch(InterruptedException e1){}
				}
			}
			// The writer ends only when stopped is set, so this call repeats the logout that set
			// it.
			logout();
		}
	}
}
