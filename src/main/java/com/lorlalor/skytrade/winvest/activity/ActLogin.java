/*
 * Shows the login screen by inflating activity_login and placing a FragmentLogin inside
 * frame_login.
 */
package com.lorlalor.skytrade.winvest.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.lorlalor.skytrade.winvest.R;
import com.lorlalor.skytrade.winvest.activity.base.BaseCompatActivity;
import com.lorlalor.skytrade.winvest.fragment.login.FragmentLogin;

public class ActLogin extends BaseCompatActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

		// The fragment is added only on first creation; after recreation the fragment manager
		// restores the existing one, so adding again would stack a second copy.
		if (savedInstanceState == null) {
			mFragmentManager.beginTransaction()
				.add(R.id.frame_login, FragmentLogin.newInstance())
				.commit();
		}
	}

}
