package com.belravel.nba.mobile.accounts.register;

import android.content.Intent;
import android.os.Bundle;

import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.accounts.data.SSOConfigData;

/**
 * The generic registration screen: the same form as WolvesRegistrationActivity, started with the
 * generic extras ("belravel registration workflow", "sso feature embedded"). Without a workflow it
 * uses the configured registration workflow.
 */
public class YCRegisterAccountActivity extends WolvesRegistrationActivity {
    public static final String EXTRA_WORKFLOW = "belravel registration workflow";
    public static final String EXTRA_EMBEDDED = "sso feature embedded";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Object workflow = intent.getSerializableExtra(EXTRA_WORKFLOW);
        intent.putExtra(EXTRA_WORKFLOW_CONFIG, workflow != null ? (SSOConfigData.Workflow) workflow
                : BelravelAccountManager.getWorkflow(SSOConfigData.WorkflowType.SPORTSALLIANCE_REGISTER));
        intent.putExtra(EXTRA_EMBEDDED_MODE, intent.getBooleanExtra(EXTRA_EMBEDDED, false));
        super.onCreate(savedInstanceState);
    }
}
