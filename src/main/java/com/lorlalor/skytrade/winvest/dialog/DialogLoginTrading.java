/*
 * Collects a trading PIN and submits it through TradeClient, allowing three attempts. onCreate
 * sizes the window, looks up the PIN field and both buttons by id and registers the click handler;
 * confirm posts the login on mHandler. The caller reports results back: showError counts a failed
 * try and records its time, and resetRetry clears the count.
 */
package com.lorlalor.skytrade.winvest.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.dialog.base.BaseDialog;

import java.util.Calendar;

import app.trading.ConnectionListener;
import app.trading.TradeClient;

public class DialogLoginTrading extends BaseDialog implements View.OnClickListener {
	
	private EditText fieldPin;
	private Button btnCancel;
	private Button btnConfirm;
	
	/**
	 * Number of failed attempts counted by showError; confirm is refused once it reaches 3.
	 */
	private int retry = 0;
	/**
	 * Milliseconds since the epoch at the last failure, set in showError.
	 */
	private long lastRetryTime = 0;
	
	public DialogLoginTrading(Context context) {
        super(context);
    }
    
    private void doConfirm() {
        try {
            // The PIN is read inside the runnable, so the text is taken when the handler runs it,
            // not when confirm was pressed.
            Runnable r = new Runnable() {
                public void run() {
                    String pin = fieldPin.getText().toString();
                    ConnectionListener connectionListener = TradeClient.getInstance().getListener();
                    TradeClient.getInstance().sendLoginTrading(connectionListener, pin);
                }
            };
            mHandler.post(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void resetRetry() {
    	retry = 0;
    }
    
    /**
     * The count goes up before the message is shown, so the first failure reads Retry #1, and
     * after the third (Retry #3) confirm is blocked.
     */
    public void showError(String error) {
    	try {
    		retry++;
            fieldPin.setError(error + " Retry #" + retry);
            Calendar cal= Calendar.getInstance(); 
            lastRetryTime = cal.getTimeInMillis();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    
    @Override
    public void onClick(View view) {
    	int id = view.getId();
        switch (id) {
        case R.id.btn_cancel:
        	dismiss();
            break;
            
        case R.id.btn_confirm:
        	// With retry at 0, 1 or 2 the PIN is sent; from 3 on only the error is shown until
        	// resetRetry is called.
        	if(retry < 3)
        		doConfirm();
        	else
        		fieldPin.setError("Number of PIN Retry > 3. Please wait for Retry.");
        	
            break;
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_login_trading);
        
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = (int) (dm.widthPixels * .9);
        
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        WindowManager.LayoutParams lpOld = getWindow().getAttributes();
        lp.copyFrom(lpOld);
        lp.width = width;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        
        // These views are found here rather than bound, so the fields stay null until onCreate
        // runs, and showError called earlier ends in its catch block.
        fieldPin = (EditText) findViewById(R.id.field_pin);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        
    }
    
    private void initializeAccount() {
    	
        
    }
    
   
	
}
