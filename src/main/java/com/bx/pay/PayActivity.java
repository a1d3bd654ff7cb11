/*
 * Sample screen that charges one fixed pay code through BXPay. onCreate builds a BXPay bound to
 * this activity, and a button click starts payment with code "0002", whose callback prints the
 * returned result string.
 */
package com.bx.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import com.valvirex.game.beans.R;

import java.util.Map;

public class PayActivity extends Activity {

    /**
     * Appends a fixed subfolder to the absolute external storage root; for example, a root of
     * /sdcard gives /sdcard/daoyou.
     */
    public String getInitDataDir() {
        String sdcard = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        return sdcard + "/daoyou";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.umeng_common_download_notification);

        final BXPay bxPay = new BXPay(this);

        Button paybgvBnt = (Button)findViewById(R.string.app_id);

        paybgvBnt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback receives the SDK's result map, and only its "result" entry is read
                // here.
                bxPay.pay("0002", new BXPay.PayCallback() {
                    @Override
                    public void pay(Map<String, String> resultInfo) {
                        String result = resultInfo.get("result");
                        System.out.println("返回代码是:"+result);
                        if (result.equals("success")) {
                        } else if (result.equals("pass")) {
                        }
                    }
                });
            }
        });
    }
}
