/*
 * Shows a four-digit random code and asks the user to type it back. A match returns result 1 to
 * the caller and closes the screen, and a mismatch shows a short toast. updateCode both resets the
 * expected value in codeValue and builds the spaced text for tvCode, so the two always change
 * together.
 */
package sore.com.scoreshop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Random;

import sore.com.scoreshop.R;
import sore.com.scoreshop.base.BaseActivity;

public class ValidateCodeActivity extends BaseActivity {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.et_cert)
    EditText etCert;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.update_code)
    TextView updateCode;
    @Bind(R.id.get_btn)
    Button getBtn;

    /**
     * Holds the digits only, without spaces. It is replaced on every refresh, so only the latest
     * shown code is accepted.
     */
    private String codeValue;
    @Override
    public void init() {
        tvCode.setText(updateCode());
    }

    @Override
    public int getView() {
        return R.layout.activity_validate_code;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.get_btn, R.id.update_code, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.update_code:
                tvCode.setText(updateCode());
                break;
            case R.id.get_btn:
                // Compares the input against the unspaced digits, so typing 3071 matches a display
                // of " 3 0 7 1".
                if(codeValue.equals(etCert.getText().toString().trim())){
                    Intent i = new Intent();
                    i.putExtra("code", 1);
                    setResult(1, i);
                    ValidateCodeActivity.this.finish();
                }else{
                    Toast.makeText(this,"验证码输入错误",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Draws four digits from 0 to 9, one at a time. For example, 3, 0, 7, 1 give codeValue 3071
     * and the returned text " 3 0 7 1", with a space before each digit. Leading zeros are kept
     * because the digits are joined as strings.
     */
    private StringBuffer updateCode() {
        StringBuffer result = new StringBuffer();
        codeValue = "";
        int codeCount = 4;
        for (int i = 0; i < codeCount; i++) {
            String code = new Random().nextInt(10)+"";
            codeValue+=code;
            result.append(" "+code);
        }
        return result;
    }
}
