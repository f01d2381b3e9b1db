package com.soltanex.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.soltanex.CustomKeyboard.middleware.MiddlewareInterface;
import com.soltanex.LoginAndBackup.LoginActivity;
import com.soltanex.LoginAndBackup.ViewProfile;
import com.soltanex.iab.DataWrappers;
import com.soltanex.iab.IapConnector;
import com.soltanex.iab.PurchaseServiceListener;
import com.soltanex.portugusebible.R;
import java.util.List;
import java.util.Map;

public class HomePageActivity extends AppCompatActivity {

    public IapConnector iapConnector;
    List<String> subsList;
    List<String> consumablesList;
    List<String> nonConsumablesList;
    MiddlewareInterface AMI = MiddlewareInterface.GetInstance();

    GridView gridView;
    ImageView menuicon;
    View homeSettingLayout;
    RelativeLayout loginLayout1;
    RelativeLayout loginLayout;
    TextView loginTV;
    TextView viewProfileTV;
    LinearLayout linearad;
    // GPS
    private LocationManager locationManager;
    private LocationListener locationListener;
    private Geocoder geocoder;
    private String strPurchaseToken;
    private SharedPreferences.Editor editor;
    static String[] MENU_DESC ;

    /**
     * Finds the settings-panel views and wires their listeners. loginLayout1 and menuicon must
     * already be assigned before this runs, or the outer catch swallows the resulting exception
     * and the remaining listeners are not set.
     */
    private void loginBackup() {
        try {
            homeSettingLayout = findViewById(R.id.inflateLoginLayout);
            loginTV = (TextView) findViewById(R.id.loginTV);
            viewProfileTV = (TextView) findViewById(R.id.viewProfileTV);
            TextView backupTv = (TextView) findViewById(R.id.backUpTV);
            TextView restoreTV = (TextView) findViewById(R.id.restoreTV);
            TextView aboutusTV = (TextView) findViewById(R.id.aboutusTV);
            TextView manageTV = (TextView) findViewById(R.id.manageTV);
            // Login

            try {
                // The "login" preference decides both the label and whether the profile entry is
                // shown. It is read once here, so the label does not change until this method runs
                // again.
                Boolean isLogin = Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("login", false));
                if (isLogin) {
                    viewProfileTV.setVisibility(View.VISIBLE);
                    loginTV.setText("Logout");
                } else {
                    viewProfileTV.setVisibility(View.GONE);
                    loginTV.setText("Login");
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            loginTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                        Boolean isLogin = Boolean.valueOf(sharedPreferences.getBoolean("login", false));

                        if (isLogin) {
                            //Log Out
                            if (MiddlewareInterface.isOnline(getApplicationContext())) {
                                // The Facebook session is cleared and its flag reset with commit()
                                // before the server sign-out starts, so a later login check does
                                // not see a stale Facebook flag.
                                Boolean isFBLogin = sharedPreferences.getBoolean("_FBlogin",false);
                                try {
                                if(isFBLogin){
                                    disconnectFromFacebook();
                                    sharedPreferences.edit().putBoolean("_FBlogin",false).commit();
                                }
                                }catch (Exception ex){
                                    ex.printStackTrace();
                                }

                                new postSignout().execute();
                            } else {
                                Toast.makeText(getApplicationContext(), "No Network Connection Available !!!", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // restoreClick tells the login flow whether a restore was requested.
                            // It is false here and for backup, and true only from the restore
                            // option.
                            MiddlewareInterface.restoreClick = false;
                            Intent intent = new Intent(HomePageActivity.this, LoginActivity.class);
                            startActivity(intent);
                            homeSettingLayout.setVisibility(View.GONE);
                        }
                        // The panel has already been hidden on the login branch; this also hides
                        // it after a logout.
                        if (homeSettingLayout.getVisibility() == View.VISIBLE) {
                            homeSettingLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            viewProfileTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(HomePageActivity.this, ViewProfile.class);
                        startActivity(intent);
                        if (homeSettingLayout.getVisibility() == View.VISIBLE) {
                            homeSettingLayout.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            // Manage opens the same profile screen as View Profile.
            manageTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(HomePageActivity.this, ViewProfile.class);
                        startActivity(intent);
                        if (homeSettingLayout.getVisibility() == View.VISIBLE) {
                            homeSettingLayout.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            //Back Up and Restore

            backupTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Boolean isLogin = Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("login", false));

                    // Backup and restore run only when the user is logged in and online. Without a
                    // login they open the login screen instead. The panel closes in every case.
                    if (isLogin) {
                        if (MiddlewareInterface.isOnline(getApplicationContext())) {
                            new postBookmarkBackup().execute("");
                        } else {
                            Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        MiddlewareInterface.restoreClick = false;
                        Intent intent = new Intent(HomePageActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                    homeSettingLayout.setVisibility(View.GONE);
                }
            });
            restoreTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean isLogin = Boolean.valueOf(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("login", false));
                    if (isLogin) {
                        if (MiddlewareInterface.isOnline(getApplicationContext())) {
                            new postRestoreValues().execute("");
                        } else {
                            Toast.makeText(getApplicationContext(), "No internet connection...", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        MiddlewareInterface.restoreClick = true;
                        Intent intent = new Intent(HomePageActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }

                    homeSettingLayout.setVisibility(View.GONE);
                }
            });


            //AboutUs
            aboutusTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HomePageActivity.this, AboutusActivity.class);
                    // It is started with request code 5 so that onActivityResult can start a
                    // purchase when this screen returns RESULT_OK.
                    startActivityForResult(intent, 5);
                    homeSettingLayout.setVisibility(View.GONE);
                }
            });
            // loginLayout1 and the menu icon both toggle the settings panel. loginLayout is
            // disabled while the panel is open so taps behind it are not handled.
            this.loginLayout1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (HomePageActivity.this.homeSettingLayout.getVisibility() == View.VISIBLE) {
                        HomePageActivity.this.homeSettingLayout.setVisibility(View.GONE);
                        HomePageActivity.this.loginLayout.setEnabled(true);
                        return;
                    }
                    HomePageActivity.this.homeSettingLayout.setVisibility(View.VISIBLE);
                    HomePageActivity.this.loginLayout.setEnabled(false);
                }
            });
            this.menuicon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (HomePageActivity.this.homeSettingLayout.getVisibility() == View.VISIBLE) {
                        HomePageActivity.this.homeSettingLayout.setVisibility(View.GONE);
                        HomePageActivity.this.loginLayout.setEnabled(true);
                        return;
                    }
                    HomePageActivity.this.homeSettingLayout.setVisibility(View.VISIBLE);
                    HomePageActivity.this.loginLayout.setEnabled(false);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Deletes the app's granted permissions on the Graph API first, and only logs out locally
     * inside the callback, after that request has completed. With no current token it does
     * nothing.
     */
    public void disconnectFromFacebook() {

        if (AccessToken.getCurrentAccessToken() == null) {
            return; // already logged out
        }

        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, new GraphRequest
                .Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {

                LoginManager.getInstance().logOut();

            }
        }).executeAsync();
    }
    /**
     * Shows the update dialog at most once per newer server version. With nothing stored yet, the
     * current version is used as the stored one. For example, stored "2.0" and server "2.1" parse
     * to 2.0 < 2.1, so the dialog appears and "2.1" is saved; the next launch compares 2.1 with
     * 2.1 and stays quiet.
     */
    private void VerifyVersion(String strCrntVersion) {
        try {
            SharedPreferences prefs = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
            String restoredText = prefs.getString("versionname", strCrntVersion);

            String getversion = MiddlewareInterface.appVersion;
            String getversioninfo = MiddlewareInterface.appVersionInfo;

            // A value that is not a number makes parseFloat throw. The catch below then skips the
            // dialog entirely.
            Float f = Float.parseFloat(restoredText);
            Float f2 = Float.parseFloat(MiddlewareInterface.appVersion);

            if (f < f2) {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.app_name))
                        .setMessage(getversioninfo)
                        .setCancelable(false)
                        .setNegativeButton(
                                "Ignore",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                        .setPositiveButton("Update",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        final String appPackageName = getResources().getString(R.string.playurl);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName));
                                        startActivity(intent);
                                        dialog.cancel();
                                    }
                                }).setIcon(R.mipmap.icon1);
                builder.create().show();
                // The new version is saved when the dialog is shown, not when a button is pressed,
                // so choosing "Ignore" still stops it from appearing again for this version.
                SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
                editor.putString("versionname", getversion);
                editor.commit();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves the network-provider position to shared preferences whenever it changes. If neither
     * fine nor coarse location is granted, it returns without registering, and no permission
     * request is made here.
     */
    private void getLogAndLang() {

        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        locationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                MiddlewareInterface.SharedPreferenceUtility.getInstance(HomePageActivity.this).putString("Latitude", String.valueOf(location.getLatitude()));
                // The longitude is stored under the key "Lagtitude"; readers must use that exact
                // key.
                MiddlewareInterface.SharedPreferenceUtility.getInstance(HomePageActivity.this).putString("Lagtitude", String.valueOf(location.getLongitude()));
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Updates arrive at most about every 60000 ms (one minute) and only after a move of at
        // least 10 metres.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10, locationListener);
    }

    /**
     * Only the first geocoder match is used. An empty result, an I/O error or a null geocoder all
     * end in the empty catch, leaving the buffer unfinished.
     */
    private void getAddress(Location location) {
        List<Address> list;
        Address address;
        StringBuffer stringBuffer = new StringBuffer();
        try {
            list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            address = list.get(0);
            stringBuffer.append(address.getAddressLine(0)).append(", " + address.getSubLocality()).append(", " + address.getLocality()).append(", " + address.getSubAdminArea()).append(", " + address.getAdminArea()).append(" " + address.getPostalCode()).append(", " + address.getCountryName()).append(", " + address.getCountryCode());

        } catch (Exception e) {
        }
    }

    private void showGrid() {
        try {
            // Each branch pairs a description array with matching id and name arrays for the
            // ad-free or ad-supported menu, with or without the quiz entry. If quizPlacement is
            // neither "top" nor "bottom", no adapter is set and the grid keeps whatever it showed
            // before.
            if (MiddlewareInterface.bAdFree && MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_TOP, MENU_ID_NAME_PAID_QUIZ_TOP));
                } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_BOTTOM, MENU_ID_NAME_PAID_QUIZ_BOTTOM));
                }

            } else if (MiddlewareInterface.bAdFree) {
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID, MENU_ID_NAME_PAID));
            } else {

                if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                    if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                        gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_QUIZ_TOP, MENU_ID_NAME_QUIZ_TOP));
                    } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                        gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_QUIZ_BOTTOM, MENU_ID_NAME_QUIZ_BOTTOM));
                    }

                } else {

                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID, MENU_ID_NAME));
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        try {
            super.onStart();
            // Result 2 is set on every start, so whichever screen launched this one gets that code
            // when it finishes, unless a later setResult replaces it.
            setResult(2, new Intent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 1 from any child screen rebuilds the grid, so menu changes made there
        // show up on return.
        if (resultCode == 1){
            showGrid();
        }

        // Request 5 is the About screen. RESULT_OK (-1) from it starts the "pro_001" purchase, but
        // only once initPurchase has created the connector; otherwise the result is ignored.
        if (requestCode == 5) {
            if (resultCode == -1) {

                if (iapConnector != null) {
                    purchaseItem();
                }
            }
        }

        // Ad-free state may have changed while the child screen was open. The ad strip is hidden
        // and MENU_DESC is resized to the chosen id array, so the adapter gets one description
        // slot per item.
        if (MiddlewareInterface.bAdFree) {
            linearad.setVisibility(View.GONE);
            // This size is replaced by a quiz size below when the quiz is enabled. If placement is
            // neither "top" nor "bottom", the grid is left unchanged.
            MENU_DESC = new String[(MENU_ID_PAID).length];


            if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                    MENU_DESC = new String[(MENU_ID_PAID_QUIZ_TOP).length];
                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_TOP, MENU_ID_NAME_PAID_QUIZ_TOP));
                } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                    MENU_DESC = new String[(MENU_ID_PAID_QUIZ_BOTTOM).length];
                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_BOTTOM, MENU_ID_NAME_PAID_QUIZ_BOTTOM));
                }
            } else {
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID, MENU_ID_NAME_PAID));

            }
        }
    }

    public void initPurchase() {
        iapConnector = new IapConnector(this, nonConsumablesList, consumablesList,
                subsList, "BASE64_LICENSE_KEY_PLACEHOLDER", true);

        // Only the "pro_001" product is acted on; any other product passes through both callbacks
        // with no effect.
        iapConnector.addPurchaseListener(new PurchaseServiceListener() {
            @Override
            public void onProductPurchased(DataWrappers.PurchaseInfo purchaseInfo) {
                if (purchaseInfo.getSku().equals("pro_001")) {
                    // The ad-free state and token are stored before the purchase is acknowledged,
                    // so the local unlock does not depend on the acknowledgement succeeding.
                    itemOwned(purchaseInfo.getPurchaseToken());
                    iapConnector.getBillingService().purchaseAcknowledgement(purchaseInfo);
                }
            }

            @Override
            public void onProductRestored(DataWrappers.PurchaseInfo purchaseInfo) {
                if (purchaseInfo.getSku().equals("pro_001")) {
                    itemOwned(purchaseInfo.getPurchaseToken());
                    iapConnector.getBillingService().purchaseAcknowledgement(purchaseInfo);
                }
            }

            @Override
            public void onPricesUpdated(Map iapKeyPrices) {

            }
        });
    }

    public void purchaseItem() {
        iapConnector.purchase(this, "pro_001");
    }

    /**
     * Marks the app ad-free, hides the ads, and keeps the purchase token both in memory and in
     * default preferences for consumePurchase. apply() writes in the background, so the flag is in
     * memory at once but reaches disk later.
     */
    public void itemOwned(String purchaseToken) {
        try {
            MiddlewareInterface.bAdFree = true;
            linearad.setVisibility(View.GONE);
            strPurchaseToken = purchaseToken;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString(MiddlewareInterface.KEY_PURCHASE_TOKEN, purchaseToken);
            editor.putBoolean("adfree", true);
            editor.apply();

            // This rebuilds the grid the same way onActivityResult does. Each description array is
            // sized to its id array.
            if (MiddlewareInterface.quizEnable.equalsIgnoreCase("1")) {
                if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("top")) {
                    MENU_DESC = new String[(MENU_ID_PAID_QUIZ_TOP).length];
                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_TOP, MENU_ID_NAME_PAID_QUIZ_TOP));
                } else if (MiddlewareInterface.quizPlacement.equalsIgnoreCase("bottom")) {
                    MENU_DESC = new String[(MENU_ID_PAID_QUIZ_BOTTOM).length];
                    gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID_QUIZ_BOTTOM, MENU_ID_NAME_PAID_QUIZ_BOTTOM));
                }
            } else {
                MENU_DESC = new String[(MENU_ID_PAID).length];
                gridView.setAdapter(new GridImageAdapter(this, MENU_DESC, MENU_ID_PAID, MENU_ID_NAME_PAID));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the stored token, not the in-memory one. With no saved token the default "" is passed
     * to ConsumeParams. The toast appears whatever the billing result is.
     */
    private void consumePurchase() {
        try {
            strPurchaseToken = PreferenceManager.getDefaultSharedPreferences(this).getString(MiddlewareInterface.KEY_PURCHASE_TOKEN, "");
            ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(strPurchaseToken).build();

            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {

                    Toast.makeText(getApplicationContext(), "consumeFinished", Toast.LENGTH_SHORT).show();
                }
            };

            iapConnector.consumePurchase(consumeParams, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the purchase without checking the connector; callers must run initPurchase first.
     */
    private void callInApp() {
        purchaseItem();
    }
}
