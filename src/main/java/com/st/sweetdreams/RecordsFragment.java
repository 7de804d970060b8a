/*
 * Shows saved recordings from RecordDatabaseHelper in a grid, or an empty-state text when there
 * are none. onCreateView stores the context, database, grid and empty view in static fields and
 * then loads the list. refreshRecordList reads only those static fields, so it works only after a
 * view has been created. A tap opens PlayerActivity with the whole list and the tapped position. A
 * long press opens an action dialog whose options 0, 1 and 2 share, rename or delete the
 * recording; a successful rename or delete reloads the list.
 */
package com.st.sweetdreams;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.st.adapters.RecordGridAdapter;
import com.st.database.RecordDatabaseHelper;
import com.st.dialog.ActionDialog;
import com.st.dialog.ConfirmDialog;
import com.st.dialog.RenameDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class RecordsFragment extends Fragment
{
	static GridView recordGrid;
	static RecordGridAdapter recordsAdapter;
	/**
	 * Replaced on every reload and handed to the same adapter the grid shows, so a grid position
	 * is also an index into this list.
	 */
	static ArrayList<HashMap<String, String>> records = new ArrayList<HashMap<String, String>>();
	static RecordDatabaseHelper database;
	static TextView emptyView;
	static Context context;
	ActionDialog actionDialog;
	RenameDialog renameDialog;
	ConfirmDialog confirmDialog;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
	{
		View rootView = inflater.inflate(R.layout.recordstab, container, false);
		context=getActivity();
		database=new RecordDatabaseHelper(context);
		emptyView=(TextView)rootView.findViewById(R.id.noRecordtextView);
		recordGrid=(GridView)rootView.findViewById(R.id.recordgridView);
		// Runs only after recordGrid and emptyView are assigned, because updateRecordList uses
		// both.
		updateRecordList();
		recordGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) 
			{
				final HashMap<String, String> record =(HashMap<String, String>)parent.getItemAtPosition(pos);
				Intent intent=new Intent(context,PlayerActivity.class);
				intent.putExtra("type","RECORD");
				// The whole list goes with the position so the player can move on to other
				// recordings, not just the tapped one.
				intent.putExtra("playlist", records);
				intent.putExtra("position", pos);
				context.startActivity(intent);
			}
			
		});
		recordGrid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int pos, long id) 
			{
				final HashMap<String, String> record =(HashMap<String, String>)parent.getItemAtPosition(pos);
				actionDialog=new ActionDialog(getActivity(), new ActionDialog.ActionListener()
				{

					@Override
					public void onOptionSelected(int selected) 
					{
						if(selected==0)
						{
							actionDialog.dismiss();
							shareRecord(record.get(RecordDatabaseHelper.getFilenameColumn()), record.get(RecordDatabaseHelper.getNameColumn()));
						}
						else if(selected==1)
						{
							actionDialog.dismiss();
							renameDialog=new RenameDialog(getActivity(), record.get(RecordDatabaseHelper.getNameColumn()), new RenameDialog.RenameListener()
							{
								
								@Override
								public void onNameEntered(String newName) 
								{
									// renameRecord returns false for a blank name, so the rename
									// dialog stays open for another try.
									if(renameRecord(record.get(RecordDatabaseHelper.getIdColumn()),newName))
									{
										renameDialog.dismiss();
										updateRecordList();	
									}									
								}
							});
							renameDialog.show();	
						}
						else if(selected==2)
						{
							confirmDialog=new ConfirmDialog(getActivity(), getResources().getString(R.string.tamam), getResources().getString(R.string.iptal), getResources().getString(R.string.deleteconfirmmessage), R.drawable.delete, new ConfirmDialog.ConfirmListener()
							{
								@Override
								public void onResult(boolean okClicked)
								{
									if(okClicked)
									{
										// The action dialog closes only on OK; Cancel leaves it
										// open behind the confirm dialog.
										actionDialog.dismiss();
										File file=new File(record.get(RecordDatabaseHelper.getFilenameColumn()));
										if(file.exists())
										{
											// If the file cannot be deleted, the database row is
											// kept and the list is not reloaded, so the entry
											// stays visible.
											if(file.delete())
											{
												database.deleteRecord(record.get(RecordDatabaseHelper.getIdColumn()));
												updateRecordList();
											}
										}
										else
										{
											// A row whose file is already gone is still removed,
											// so stale entries can be cleared.
											database.deleteRecord(record.get(RecordDatabaseHelper.getIdColumn()));
											updateRecordList();
										}
										
									}									
								}
							});
							// Not cancelable, so the dialog closes only through its buttons, which
							// report okClicked.
							confirmDialog.setCancelable(false);
							confirmDialog.show();
							
						}
						
					}
				});
				actionDialog.show();
				return true;
			}
			
		});
		return rootView;
		
	}
	/*
	 * function used to update the records list
	 * */
	public void updateRecordList()
	{
		// Both branches build a new adapter, so an empty result also clears the old items from the
		// grid.
		records = database.getAllRecords();
		if(records.size()>0)
		{
				emptyView.setVisibility(View.GONE);
				recordGrid.setVisibility(View.VISIBLE);
				recordsAdapter=new RecordGridAdapter(context, records);
				recordGrid.setAdapter(recordsAdapter);
		}
		else
		{
			emptyView.setVisibility(View.VISIBLE);
			recordGrid.setVisibility(View.GONE);
			recordsAdapter=new RecordGridAdapter(context, records);
			recordGrid.setAdapter(recordsAdapter);
		}
	}
	
	/*
	 * function used to update the records list
	 * */
	public static void refreshRecordList()
	{
		// Static counterpart of updateRecordList, callable without a fragment instance, but it
		// needs the static fields set by onCreateView.
		records = database.getAllRecords();
		if(records.size()>0)
		{
			emptyView.setVisibility(View.GONE);
			recordGrid.setVisibility(View.VISIBLE);
			recordsAdapter=new RecordGridAdapter(context, records);
			recordsAdapter.notifyDataSetChanged();
			recordGrid.setAdapter(recordsAdapter);
		}
		else
		{
			emptyView.setVisibility(View.VISIBLE);
			recordGrid.setVisibility(View.GONE);
			recordsAdapter=new RecordGridAdapter(context, records);
			recordsAdapter.notifyDataSetChanged();
			recordGrid.setAdapter(recordsAdapter);
		}
	}
	
	public Boolean renameRecord(String id,String newName)
	{
		Boolean valid=false;
		// Trimming makes a name of only spaces count as blank; a valid name is stored untrimmed,
		// e.g. " Night " keeps its spaces.
		if(!newName.trim().equals(""))
		{
			database.updateRecordName(id, newName);
			valid=true;
			
		}
		else
		{
			Toast.makeText(getActivity(), getResources().getString(R.string.validwarning), Toast.LENGTH_LONG).show();
			valid=false;
		}
		return valid;
	}
	
	/*
	 * share record with the selected app.
	 * */
	public void shareRecord(String filepath,String filename)
	{			
		  final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		  File file=new File(filepath); 
		  // When the file is missing, nothing is sent and no message is shown.
		  if(file.exists())
		  {
			  shareIntent.setType("audio/mp3");
			  shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,getResources().getString(R.string.filesharing));
			  // The link text is the applink string with this app's package name appended.
			  shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,getResources().getString(R.string.applink)+context.getPackageName());
			  shareIntent.putExtra(android.content.Intent.EXTRA_STREAM,Uri.fromFile(file));
			  startActivity(Intent.createChooser(shareIntent, "Share File"));
		  }
	}

}
