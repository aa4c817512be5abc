/*
 * Shows either the points-mall rules or the user's own points, chosen by a boolean extra. Only the
 * points branch writes the two injected text views, using the current and cumulative scores held
 * in Constant.
 */
package com.welmera.cookbook.activity.harvest;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welmera.cookbook.R;
import com.welmera.cookbook.activity.base.BaseActivity;
import com.welmera.cookbook.activity.base.Constant;

public class IntegralRuleActivity extends BaseActivity {
    @InjectView(R.id.integral_rule_current_tv)
    TextView integral_rule_current_tv;
    @InjectView(R.id.integral_rule_cumulative_tv)
    TextView integral_rule_cumulative_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_rule);
        ButterKnife.inject(this);
        setTranslucentStatus(R.color.red);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        loadIntent();
    }

    private void loadIntent() {

        // A missing extra reads as false, which selects the user's points rather than the rules.
        boolean isRule = getIntent().getBooleanExtra(Constant.CONFIG_IS_INTEGRAL_RULE,false);
        if(isRule){
            setBaseTitle(R.string.integral_mall,0);
        }else{
            setBaseTitle(R.string.mine1,0);
            // Prepending "" turns the score into a string before it is passed to setText.
            integral_rule_current_tv.setText(""+Constant.CURRENT_SCORE);
            integral_rule_cumulative_tv.setText("累积积分:"+Constant.CURRENT_TOTALSCORE);
        }
    }
}
