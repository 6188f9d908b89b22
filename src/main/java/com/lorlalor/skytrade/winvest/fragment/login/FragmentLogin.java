/*
 * Runs the login screen: it binds the form views, lets the user pick a server through a spinner
 * behind a text field, connects through TradeClient, sends the typed credentials and then handles
 * the packets that come back. The login reply, the data packets and finally the account packet are
 * each handled on mHandler, and the account packet replaces this screen with a disclaimer
 * fragment. A background thread only polls the connection and posts its outcome back through
 * mHandler. The isLogin flag stops a second attempt while one is running, and loginCount ends the
 * app after three refused logins. The username, the server and the profile picture path persist in
 * PrefStore between runs.
 */
package com.lorlalor.skytrade.winvest.fragment.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.ActOpeningAccount;
import com.lorlalor.skytrade.winvest.activity.ActWeb;
import com.lorlalor.skytrade.winvest.adapter.CustomSpinnerAdapter;
import com.lorlalor.skytrade.winvest.fragment.base.BaseFragment;

import butterknife.ButterKnife;
import storage.PrefStore;
import android.support.v4.content.ContextCompat;
import app.trading.ConnectionListener;
import app.trading.MarketData;
import app.trading.PayloadDecoder;
import app.trading.TradeClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;

@SuppressWarnings({"ConstantConditions", "unused"})
public class FragmentLogin extends BaseFragment implements View.OnClickListener, ConnectionListener {

    // Set when doLogin starts and cleared by the connection timeout or by processLoginPacket;
    // while it is set, doLogin returns at once, so repeated taps do not start parallel logins.
    private boolean isLogin = false;
    // Counts refused logins for this fragment instance; when it reaches 3, processLoginPacket
    // calls doExit.
    private int loginCount = 0;
    // Server names for the spinner. The same strings are written into fieldServer, matched against
    // the saved server in loadUsername, and compared without case in doLogin.
    private String[] items;
    private CustomSpinnerAdapter adapter;
    public static FragmentLogin newInstance() {
        return new FragmentLogin();
    }

    ImageView imgProfile;
    EditText fieldId;
    EditText fieldPassword;
    TextView fieldServer;
    Spinner spinner;
    CheckBox cbRemember;
    Button btnLogin;
    TextView btnGetFreeTrial;
    TextView btnOpenAccount;
    TextView btnDemo;
    TextView btnMtsGuide;

    // ButterKnife.bind must run before any listener is set, because the view fields stay null
    // until it fills them.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, v);

        btnLogin.setOnClickListener(this);
        btnGetFreeTrial.setOnClickListener(this);
        btnOpenAccount.setOnClickListener(this);
        btnDemo.setOnClickListener(this);
        btnMtsGuide.setOnClickListener(this);
        imgProfile.setOnClickListener(this);
        // btn_refresh has no bound field, so it is looked up directly on the inflated view.
        v.findViewById(R.id.btn_refresh).setOnClickListener(this);

        items = new String[] { "Live", "Demo", "Backup" };
        adapter = new CustomSpinnerAdapter(getContext(), R.layout.list_item_custom_spinner, items);
        spinner.setAdapter(adapter);
        // Picking an entry marks it in the adapter and copies its name into fieldServer, the value
        // doLogin reads; for example, position 1 writes Demo.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                adapter.setSelectedPos(pos);
                fieldServer.setText(items[pos]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // fieldServer opens the spinner's dropdown when tapped, so the spinner serves as the
        // picker behind the text field.
        fieldServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinner.performClick();
            }
        });

        // The version name replaces the guide button's label; if the lookup fails, the label from
        // the layout stays.
        try {
            String version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;

            btnMtsGuide.setText("Version "+version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // loadUsername only posts its work to mHandler, so the saved values are applied after this
        // method returns.
        loadUsername();
        initializeImageProfile();
        // Both flags are reset for each new view; first = true makes the next login recreate the
        // TradeClient instead of reusing the current one.
        isLogin = false;
        first = true;
        return v;
    }

    // Request code and permission list used when write access to external storage has not been
    // granted.
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // Asks for the storage permissions if write access is missing. requestPermissions does not
    // wait for an answer, so the saved picture is still loaded right away. With no saved path the
    // layout's image stays; a file that cannot be decoded gives a null bitmap, which is skipped.
    private void initializeImageProfile() {
        try {
            // Check if we have write permission
            int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        getActivity(),
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }

            String fname = (String) PrefStore.fetchObject("profile_picture");
            if (fname == null) return;
            Environment.getExternalStorageDirectory();
            File file = new File(fname);

            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);
            if (bitmap != null) imgProfile.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Opens a chooser for any image type; request code 11 matches this pick to onActivityResult.
    private void doImageProfileClick() {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 11);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick under code 11 is handled. The bitmap is shown at once, and the
        // path from getPath is saved for initializeImageProfile. getPath returns null when its
        // lookup fails, and that null is then what gets stored.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            try {
                Uri get_uri = data.getData();
                Bitmap bmp = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), get_uri);

                imgProfile.setImageBitmap(bmp);
                PrefStore.storeObject("profile_picture", getPath(data));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The base class is called for every request code, so it still receives results this
        // fragment does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Turns the picked content URI into a file path by reading the MediaStore DATA column of the
    // first row. The finally block closes the cursor even when reading fails, and any exception,
    // including one caused by a null cursor, makes the method return null.
    private String getPath(Intent data) {
        try {
            Uri uri = data.getData();
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContext().getContentResolver().query(uri, projection, null, null, null);
            try {
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(projection[0]);
                String picturePath = cursor.getString(columnIndex);

                return picturePath;
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Puts the disclaimer in frame_login and keeps the login on the back stack.
    // commitAllowingStateLoss lets this run from a packet callback even after the fragment's state
    // has been saved.
    private void doLoginSuccess() {
        try {
            mFragmentManager.beginTransaction()
                    .replace(R.id.frame_login, FragmentDisclaimer.newInstance())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // btn_open_account and btn_demo share one handler, btn_get_free_trial opens the password reset
    // page, and btn_refresh closes the activity.
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.btn_refresh:
                closeActivity();
                break;
            case R.id.btn_get_free_trial:
                doResetPassword();
                break;
            case R.id.btn_open_account:
                doSignupDemo();
                break;
            case R.id.btn_demo:
                doSignupDemo();
                break;
            case R.id.btn_mts_guide:
                navigateTo(new ActWeb());
                break;
            case R.id.img_profile:
                doImageProfileClick();
                break;
        }
    }

    private void doSignupDemo() {
        try {
            System.out.println("Sign UP");
            navigateTo(new ActOpeningAccount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Opens the reset page in an external browser through an ACTION_VIEW intent.
    private void doResetPassword() {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://203.0.113.10/register/reset.jsp"));
            startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Chooses the host from the server text, then on mHandler shows progress, gets a TradeClient
    // and starts a thread that polls isConnected every 100 ms. After 150 polls without a
    // connection, about 15 seconds, it reports failure and clears isLogin. Once connected, it
    // posts the login with the typed id and password. Apart from that timeout, only
    // processLoginPacket clears isLogin.
    private void doLogin() {
        try {
            if (isLogin) return;
            isLogin = true;
            try {
                // The comparison ignores case, so DEMO and Demo both select the second host; only
                // Demo and Backup do so.
                String m = fieldServer.getText().toString();
                // Live and any unknown server use the live host
                if (m.toUpperCase().equals("LIVE") || !m.toUpperCase().equals("DEMO") && !m.toUpperCase().equals("BACKUP")) {
                    MarketData.getInstance().serverHost = "203.0.113.20";
                } else {
                    MarketData.getInstance().serverHost = "203.0.113.10";
                }
            } catch (Exception ignored) {}

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showProgressDialog();

                    // first stays true only until the first attempt in this view, so a retry
                    // reuses the client created then.
                    if (first) TradeClient.recreateInstance();
                    else TradeClient.getInstance();

                    first = false;

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // countX counts sleeps of 100 ms, so reaching 150 means roughly 15
                            // seconds have passed without a connection.
                            int countX = 0;
                            while (!TradeClient.getInstance().isConnected()) {
                                try {
                                    Thread.sleep(100L);
                                } catch (Exception e) {

                                }

                                countX = countX + 1;
                                if (countX == 150) {
                                    // This thread is not the one mHandler serves, so the toast,
                                    // the dialog close and the isLogin reset are posted back to
                                    // mHandler.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            longToast("Cannot Connect to Server. Please Try Again Later.");
                                            closeProgressDialog();
                                            isLogin = false;
                                        }
                                    });
                                    return;
                                }
                            }

                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The view may be gone by the time the connection is up.
                                    if (fieldId == null) return;
                                    TradeClient.getInstance().login(FragmentLogin.this,
                                            fieldId.getText().toString(), fieldPassword.getText().toString());
                                }
                            });
                        }
                    }).start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Logs out, closes the activity and ends the process; processLoginPacket calls this after the
    // third refused login.
    private void doExit() {
        try {
            TradeClient.getInstance().logout();
            closeActivity();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doDemo() {
        try {
            fieldServer.setText("DEMO");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the posted login step checks before it
        // reads the id and password.
        ButterKnife.unbind(this);
    }

    private boolean first = true;
    @Override
    public void setConnected(boolean _connected) {

    }

    public void doAction(int _action) {

    }

    public void doShowTimer(String text) {

    }

    @Override
    public void forceLogout() {

    }

    @Override
    public void gotDisconnected() {

    }

    // Sends the stored device token to the server after a successful login; nothing is sent when
    // no token has been saved.
    private void saveTokenToServer() {
        try {
            String token = PrefStore.getString("fcm_device_id", null);
            if (token == null) return;
            TradeClient.getInstance().saveAndroidToken(this, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveServer() {
        try {
            PrefStore.storeObject("FGS_SERVER", fieldServer.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The server choice is saved on every successful login, the username only when Remember is
    // checked. An unchecked box leaves any earlier saved username in place.
    private void saveUsername() {
        try {
            saveServer();
            if (!cbRemember.isChecked()) return;
            PrefStore.storeObject("FGS_USERNAME", fieldId.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Restores saved values on mHandler. A username is filled in only if it has at least two
    // characters, and focus then moves to the password. A saved server selects its matching
    // spinner entry; an unknown or missing value selects nothing but is still written into
    // fieldServer, and a null value shows as empty text. Returns false in every case.
    private boolean loadUsername() {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    String username = (String) PrefStore.fetchObject("FGS_USERNAME");
                    if (username != null && username.length() > 1) {
                        fieldId.setText(username);
                        fieldPassword.requestFocus();

                    }

                    String server = (String) PrefStore.fetchObject("FGS_SERVER");
                    for (int i = 0; i < items.length; i++) {
                        if (items[i].equals(server)) {
                            spinner.setSelection(i);
                            break;
                        }
                    }

                    fieldServer.setText(server);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Handles each packet on mHandler according to its opening tag. Packets are handled in the
    // order they are posted, so data stored by earlier packets is in MarketData before the account
    // packet calls doLoginSuccess. derivatifstock packets and unknown tags are dropped.
    @Override
    public void receivedPacket(final String _packet) {
        try {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (_packet.startsWith("<login ")) processLoginPacket(_packet);
                    else
                    if (_packet.startsWith("<stock ")) processStockPacket(_packet);
                    else
                    if (_packet.startsWith("<derivatifstock ")) {}
                    else
                    if (_packet.startsWith("<broker ")) processBrokerPacket(_packet);
                    else
                    if (_packet.startsWith("<sector ")) processSectorPacket(_packet);
                    else
                    if (_packet.startsWith("<indices ")) processIndicesPacket(_packet);
                    else
                    if (_packet.startsWith("<haircut ")) processHaircutPacket(_packet);
                    else
                    if (_packet.startsWith("<account ")) processAccountPacket(_packet);
                    else
                    if (_packet.startsWith("<passwordexpired ")) processPasswordExpiredPacket(_packet);
                    else
                    if (_packet.startsWith("<saveandroidtoken ")) processSaveAndroidTokenPacket(_packet);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processDerivatifStockPacket(String _packet) {
        try {
            String data = PayloadDecoder.extractValue(_packet, " _data=");
            String items[] = data.split("\\|");
            for (int i = 0; i < items.length; i++) {
                if (items[i].length() < 5) continue;
                String attribs[] = items[i].split(":");
                MarketData.getInstance().addStockName(attribs);
            }
        } catch (Exception ignored) {}
    }

    // Clearing isLogin first allows another attempt whatever the outcome. A reply starting with
    // true sends the token, requests all data and the haircuts, and saves the login values; the
    // progress dialog stays up until the account packet arrives. Otherwise the second |-separated
    // field is the message, so false|Wrong password shows Wrong password on the password field and
    // in a toast.
    public void processLoginPacket(String packet) {
        try {
            isLogin = false;
            String data = PayloadDecoder.extractValue(packet, " _data=");

            if (data.startsWith("true")) {
                saveTokenToServer();
                TradeClient.getInstance().requestAll(this);
                TradeClient.getInstance().requestHaircut(this);

                saveUsername();
            } else {
                String parts[] = data.split("\\|");
                closeProgressDialog();
                fieldPassword.setError(parts[1]);
                longToast(parts[1]);
                loginCount++;
                if (loginCount >= 3) doExit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds a map from broker.cfg: a line whose first comma field has exactly two characters maps
    // that code to its third field, or to 2 when the third field is missing or not a number, so
    // AB,Name,3 maps AB to 3. If the asset cannot be read the map stays empty. Each packet entry
    // is then split on colons and passed to addBroker with its mapped number.
    public void processBrokerPacket(String packet) {
        try {
            String code;
            String lines;
            String data;
            HashMap<String, Integer> brokerInfo = new HashMap<>();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().getAssets().open("broker.cfg")));
                // do reading, usually loop until end of file reading
                while ((lines = reader.readLine()) != null) {
                    data = lines;
                    String values[] = data.split(",");
                    code = values[0];
                    if (code.length() != 2) continue;
                    int x;
                    try {
                        x = Integer.parseInt(values[2]);
                    } catch (Exception x_) {
                        x = 2;
                    }
                    brokerInfo.put(code, x);
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            data = PayloadDecoder.extractValue(packet, " _data=");
            String items[] = data.split("\\|");
            for (int i = 0; i < items.length; i++) {
                if (items[i].length() < 5) continue;
                String attribs[] = items[i].split(":");
                int p = 2;
                // For a code not in the map, get returns null and unboxing it throws, so the catch
                // leaves p at 2.
                try {
                    p = brokerInfo.get(attribs[0]);
                } catch (Exception p_) {}

                MarketData.getInstance().addBroker(attribs, p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Entries shorter than five characters, such as the empty piece after a trailing |, are
    // skipped, and each remaining entry is split on colons for addStock.
    public void processStockPacket(String packet) {
        try {
            String data = PayloadDecoder.extractValue(packet, " _data=");
            String items[] = data.split("\\|");
            for (int i = 0; i < items.length; i++) {
                if (items[i].length() < 5) continue;
                String attribs[] = items[i].split(":");
                MarketData.getInstance().addStock(attribs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The first row goes to setDefaultValue and each later row longer than one character becomes
    // quote columns. Only after that are the dialog closed and the disclaimer shown, so this
    // packet, not the login reply, completes the login. An exception before then skips both steps.
    public void processAccountPacket(String packet) {
        try {
            String data = PayloadDecoder.extractValue(packet, " _data=");
            String rows[] = data.split("\\|");

            MarketData.getInstance().setDefaultValue(rows[0]);
            for (int i = 1; i < rows.length; i++) {
                if (rows[i].length() <= 1) continue;
                String columns[] = rows[i].split(":");
                MarketData.getInstance().addQuote(columns);
            }
            closeProgressDialog();
            doLoginSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processSaveAndroidTokenPacket(String packet) {
        try {

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Same entry rule as the stock packet: entries under five characters are skipped and the rest
    // are split on colons for addSector.
    public void processSectorPacket(String packet) {
        try {
            String data = PayloadDecoder.extractValue(packet, " _data=");
            String rows[] = data.split("\\|");
            for (int i = 0; i < rows.length; i++) {
                if (rows[i].length() < 5) continue;
                String columns[] = rows[i].split(":");
                MarketData.getInstance().addSector(columns);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Each row longer than one character is stored whole as a message; rows are not split on
    // colons.
    public void processIndicesPacket(String _packet) {
        try {
            String data = PayloadDecoder.extractValue(_packet, " _data=");
            String items[] = data.split("\\|");
            for (int i = 0; i < items.length; i++) {
                if (items[i].length() <= 1) continue;
                MarketData.getInstance().addMessage(items[i]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sets only the static enabled flag on MarketData; the packet's content is not read.
    public void processPasswordExpiredPacket(String packet) {
        try {
            MarketData.enabled = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Each entry holds a code and two numbers separated by colons, so ABCD:0.5:0.7 updates ABCD
    // with 0.5 and 0.7. A value that fails to parse throws, which ends the loop, so the entries
    // after it are not applied.
    public void processHaircutPacket(String packet) {
        try {
            String data = PayloadDecoder.extractValue(packet, " _data=");
            String items[] = data.split("\\|");

            for (int i = 0; i < items.length; i++) {
                if (items[i].length() < 5) continue;
                String attribs[] = items[i].split(":");
                MarketData.getInstance().updateStockPrices(attribs[0], Double.parseDouble(attribs[1]), Double.parseDouble(attribs[2]));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
