/*
 * Shows a screen that loads an HTML page bundled in the app's assets into a web view and closes
 * when its button is tapped. The button and the web view are bound by ButterKnife in onCreate.
 */
package sore.com.scoreshop.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import sore.com.scoreshop.R;
import sore.com.scoreshop.base.BaseActivity;
import sore.com.scoreshop.data.MockRespository;

public class ProtoActivity extends BaseActivity {

    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.get_btn)
    Button getBtn;
    @Bind(R.id.content_web)
    WebView contentWeb;

    @Override
    public void init() {
        contentWeb.loadUrl("file:///android_asset/xieyi.html");
    }

    @Override
    public int getView() {
        // This layout must contain the content, get_btn and content_web views, or binding fails.
        return R.layout.activity_proto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the layout; until this runs, content, getBtn and contentWeb
        // are null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.get_btn)
    public void onClick() {
        finish();
    }

    private void addProto(){
        List<String> protos = MockRespository.getProtos();
        for(String s : protos){
            TextView textView = new TextView(this);
            textView.setText(s);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin =10;
            textView.setLayoutParams(layoutParams);
            content.addView(textView);
        }
    }


}
