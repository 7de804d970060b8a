/*
 * Builds the tab pager and a hidden slide menu whose row labels onMenuItem dispatches. Recording
 * passes a microphone check, either directly or via onRequestPermissionsResult, into
 * startRecording, which keeps the recorder and name dialog in fields for the confirm listener to
 * stop, save and refresh. Buying pro writes a flag to "MyPrefs", and returning from the background
 * may show an interstitial.
 */
package com.st.sweetdreams;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.st.adapters.MenuItem;
import com.st.adapters.MenuListAdapter;
import com.st.database.RecordDatabaseHelper;
import com.st.ads.InterstitialAd;
import com.st.billing.StoreBilling;
import com.st.dialog.NameDialog;
import com.st.dialog.RateDialog;
import com.st.settings.AdFrequencyController;
import com.st.settings.BillingConstants;
import com.st.settings.PermissionHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/* Main screen: the sounds and records tabs in a view pager with a title strip, and the slide menu */

public class MainActivity extends FragmentActivity
{
	/**
	 * Request code sent with the microphone request and checked again in
	 * onRequestPermissionsResult; any other code is ignored there.
	 */
	static final int RECORD_REQUEST=1;
	ViewPager pager;
	TabsAdapter tabsAdapter;
	ListView menuList;
	/**
	 * Each item's first argument is its label, the key onMenuItem compares; the string resource is
	 * only the shown text.
	 */
	ArrayList<MenuItem> menuItems=new ArrayList<MenuItem>();
	PermissionHelper permissionHelper;
	MediaRecorder recorder;
	NameDialog nameDialog;
	StoreBilling billing=new StoreBilling();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		CharSequence[] titles=getResources().getTextArray(R.array.tabs);
		tabsAdapter=new TabsAdapter(getSupportFragmentManager(), titles, titles.length);
		pager=(ViewPager)findViewById(R.id.pager);
		pager.setAdapter(tabsAdapter);
		permissionHelper=new PermissionHelper(this, this);
		menuItems.add(new MenuItem("record", getString(R.string.record), R.drawable.menu_record));
		menuItems.add(new MenuItem("rate", getString(R.string.rate), R.drawable.menu_rate));
		menuItems.add(new MenuItem("pro", getString(R.string.pro), R.drawable.menu_pro));
		menuList=(ListView)findViewById(R.id.menuList);
		menuList.setAdapter(new MenuListAdapter(this, menuItems));
		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
			{
				menuList.setVisibility(View.GONE);
				onMenuItem(((MenuItem)parent.getItemAtPosition(pos)).label);
			}
		});
		findViewById(R.id.menuButton).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				menuList.setVisibility(menuList.getVisibility()==View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
	}

	void onMenuItem(String label)
	{
		if(label.equals("record"))
		{
			// With the permission already held, recording starts at once; otherwise it resumes in
			// onRequestPermissionsResult only if the user grants it.
			if(permissionHelper.hasPermission(Manifest.permission.RECORD_AUDIO))
			{
				startRecording();
			}
			else
			{
				permissionHelper.requestPermission(Manifest.permission.RECORD_AUDIO, RECORD_REQUEST);
			}
		}
		else if(label.equals("rate"))
		{
			new RateDialog(this, new RateDialog.RateDialogListener()
			{
				@Override
				public void onRate()
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));
				}

				@Override
				public void onLater()
				{
				}

				@Override
				public void onCancel()
				{
				}
			}).show();
		}
		else if(label.equals("pro"))
		{
			billing.purchase(this, BillingConstants.getPremiumProductId(), new StoreBilling.PurchaseListener()
			{
				@Override
				public void onPurchaseResult(String productId, boolean paid)
				{
					if(paid)
					{
						// commit writes synchronously; MainMenuTest expects
						// AdFrequencyController.isPurchased to see this flag right after a paid
						// result.
						getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean(BillingConstants.getProVersionKey(), true).commit();
					}
					else
					{
						Toast.makeText(MainActivity.this, getString(R.string.notpurchased), Toast.LENGTH_LONG).show();
					}
				}
			});
		}
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		// onRestart runs only when the activity returns from being stopped, so the first launch
		// never reaches this check.
		if(new AdFrequencyController(this, this).shouldShowAdAfter5Min())
		{
			new InterstitialAd(this).show();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// An empty result array, as when the request is interrupted, or a denial leaves the app
		// with no recording and no dialog.
		if(requestCode==RECORD_REQUEST && grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED)
		{
			startRecording();
		}
	}

	/*
	 * records to a new file in the app's external storage (readable by the apps it is shared
	 * with) while the name dialog is open
	 * */
	void startRecording()
	{
		final File file;
		recorder=new MediaRecorder();
		// MediaRecorder requires source, format, encoder, then output file and prepare before
		// start; another order throws IllegalStateException.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		try
		{
			// createTempFile adds a unique part between the record_ prefix and the .3gp suffix, so
			// each recording gets its own file, which MainMenuTest checks.
			file=File.createTempFile("record_", ".3gp", getExternalFilesDir(null));
			recorder.setOutputFile(file.getPath());
			recorder.prepare();
		}
		catch(IOException e)
		{
			e.printStackTrace();
			// A failed file or prepare step ends here, before start, so no dialog opens and
			// nothing is stored.
			return;
		}
		recorder.start();
		nameDialog=new NameDialog(this, new NameDialog.OnConfirmListener()
		{
			@Override
			public void onConfirm(String name)
			{
				// a blank name keeps the dialog open and the recorder running
				if(name.trim().equals(""))
				{
					Toast.makeText(MainActivity.this, getString(R.string.validwarning), Toast.LENGTH_LONG).show();
					return;
				}
				// stop must come before release; a released recorder is unusable, which is why
				// each recording builds a new one.
				recorder.stop();
				recorder.release();
				new RecordDatabaseHelper(MainActivity.this).insertRecord(name, file.getPath());
				nameDialog.dismiss();
				RecordsFragment.refreshRecordList();
			}
		});
		// Without this, back or an outside touch could close the dialog while the recorder kept
		// running with no row saved.
		nameDialog.setCancelable(false);
		nameDialog.show();
	}
}
