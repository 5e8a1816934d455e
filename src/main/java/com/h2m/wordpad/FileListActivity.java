/*
 * Lists the text files in the WordPad_files folder on external storage and lets the user open,
 * create, upload, delete, share or rename them. The integer under key "13" in the myPrefColor
 * preferences tells what the caller wants: 0 or 2 start on the new-file form, other values start
 * on the list, and only 1 lets a tap open a file. Opening or creating a file stores its name under
 * "fileOpened" in the myPref preferences, and opening or creating with code 0 or 1 also puts text
 * under "1". Cloud upload goes through NoteRepository, and UiHelper shows messages, dialogs and
 * the keyboard.
 */
package com.h2m.wordpad;

import a.b.k.l;
import a.b.k.v;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.cloud.notes.NoteCallback;
import app.cloud.notes.NoteRepository;
import app.ui.UiHelper;

import b.c.b.a.a.d_2;

import com.google.android.gms.ads.AdView;
import com.h2m.wordpad.cloud.Note;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class FileListActivity extends l {

    public Context context;

    public Button newFileButton;
    public RelativeLayout newFileLayout;
    public ListView fileListView;
    public EditText fileNameInput;

    /**
     * Target of rename and read; renameFile and readFileContent reassign it before use.
     */
    public File selectedFile;

    /**
     * Filled by refreshFileList, kept in the same order as the files array.
     */
    public String fileNames[];
    public File files[];

    public File appDir, storageDir;

    public UiHelper messenger;
    public NoteRepository cloudSync;

    /**
     * Set by the last tap, long press or create; the long-press dialog reads it when an option is
     * clicked.
     */
    public String currentFileName = "Default.txt";
    /**
     * Name actually written by createFile, with ".txt" added when missing.
     */
    public String newFileName = null;

    /**
     * Static, so they are shared across instances and reassigned in each onCreate.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static SharedPreferences colorPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_list);
        context = this;
        messenger = UiHelper.getInstance(this);
        // The assignment inside the call sets the helper's context to this activity before the
        // repository is built.
        cloudSync = NoteRepository.getInstance(messenger.context = context);
        storageDir = Environment.getExternalStorageDirectory();
        appDir = new File(storageDir.getAbsolutePath() + "/WordPad_files");
        selectedFile = new File(appDir, currentFileName);
        newFileLayout = findViewById(R.id.relativeLayout);
        newFileButton = findViewById(R.id.button_new);
        fileListView = findViewById(R.id.listView);
        colorPrefs = getSharedPreferences("myPrefColor", Context.MODE_PRIVATE);
        fileNameInput = findViewById(R.id.et_new_file);
        prefs = getSharedPreferences("myPref", Context.MODE_PRIVATE);
        setupListView();
        // Chooses between the form and the list from code "13" after the listeners are attached.
        updateView();
        loadAd();
    }

    /**
     * Reads the file line by line and sends it as a private note for the current user with a fresh
     * timestamp. The loading dialog stays open until the repository reports success or error; a
     * read failure shows its message and sends nothing.
     */
    public final void uploadToCloud(final String fileName) {
        File file = new File(appDir, fileName);
        StringBuilder text = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(
                    new FileInputStream(file)));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
                // Every line, the last one included, ends with a newline in the uploaded text.
                text.append('\n');
            }
            br.close();
            Note note = new Note(fileName, text.toString(),
                    cloudSync.userId, "private", messenger.timestamp());

            // Avoids showing the loading dialog twice; callBack and onError dismiss it.
            if (!messenger.getLoadingDialog().isShowing())
                messenger.getLoadingDialog().show();

            cloudSync.addNote(note, new NoteCallback() {
                @Override
                public void onError(Exception e) {
                    messenger.getLoadingDialog().dismiss();
                    messenger.showMessage(e.getMessage());
                }

                @Override
                public void callBack(Note data) {
                    messenger.getLoadingDialog().dismiss();
                    messenger.showMessage("Successfully added to cloud !\n\n" +
                            "Please login into your account to see");
                }
            });

        } catch (IOException e) {
            messenger.showMessage(e.getMessage());
        }
    }

    public void loadAd() {
        AdView mAdView = findViewById(R.id.adView);
        mAdView.setVisibility(View.VISIBLE);
        v.b(this, "YOUR_ADMOB_APP_ID");
        d_2 adRequest = new d_2.a_2().a();
        mAdView.a(adRequest);
    }

    public void createNewFileButton(View view) {
        showNewFileForm();
    }

    public void createNewRlButton(View view) {
        createFile();
    }


    /**
     * Builds a name from the input, adds ".txt" if missing and writes starting text to a new file
     * in WordPad_files. With code 2 the starting text is the editor text under "1", or "Nothing !"
     * if absent; otherwise it is the typed name with a dashed line. An existing file is never
     * overwritten. After writing, code 0 and 2 save the name and finish, and code 1 saves it and
     * stays on the list.
     */
    public void createFile() {
        int PARENT_SELECTED = colorPrefs.getInt("13", 1);
        String textToSave;
        currentFileName = fileNameInput.getText().toString();

        if (PARENT_SELECTED == 2) {
            textToSave = prefs.getString("1", "Nothing !");
        } else textToSave = currentFileName + "\n----------\n";

        // The check ignores case, so "Note.TXT" is kept as is while "note" becomes "note.txt".
        if (currentFileName.toLowerCase().endsWith(".txt".toLowerCase())) {
            newFileName = currentFileName;
            Toast.makeText(this, "Proceed.. text file...", Toast.LENGTH_SHORT).show();
        } else {
            System.out.println("not found .txt");
            newFileName = currentFileName + ".txt";
        }

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdCard = Environment.getExternalStorageDirectory();
            File dir = new File(sdCard.getAbsolutePath() + "/WordPad_files");

            // Goes on if the folder exists or was just created here.
            if (dir.exists() || dir.mkdir()) {
                File noteFile = new File(dir, newFileName);

                if (noteFile.exists()) {
                    Toast.makeText(FileListActivity.this, "This file Already exists !", Toast.LENGTH_LONG).show();
                    // The suggestion builds on the typed name, so "a.txt" suggests "a.txt_1",
                    // which the next create turns into "a.txt_1.txt".
                    String suggestedName = currentFileName + "_1";
                    fileNameInput.setText(suggestedName);
                    fileNameInput.setTextColor(Color.RED);
                } else {
                    //write the file
                    try (FileOutputStream fos = new FileOutputStream(noteFile)) {
                        // getBytes uses the platform default charset.
                        fos.write(textToSave.getBytes());
                        fileNameInput.setHint("Enter File Name..");
                        fileNameInput.setText("");
                    } catch (IOException e) {
                        e.printStackTrace();
                        messenger.showMessage(e.getMessage());
                        // Returning keeps the form open and skips the preference updates below.
                        return;
                    }
                    showFileList();

                    //hide keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(fileNameInput.getWindowToken(), 0);
                    }
                    // Code 0 and 1 reset the editor text under "1" to a header; code 2 leaves "1"
                    // alone because that text was just written to the file.
                    if (PARENT_SELECTED == 0) {
                        prefsEditor = prefs.edit();
                        prefsEditor.putString("1", currentFileName + "\n-------------\n")
                                .putString("fileOpened", newFileName).apply();
                        Toast.makeText(this, "Created New file : " + newFileName, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    if (PARENT_SELECTED == 1) {
                        prefsEditor = prefs.edit();
                        prefsEditor.putString("1", currentFileName + "\n-------------\n")
                                .putString("fileOpened", newFileName).apply();
                        Toast.makeText(this, "Created New file : " + newFileName, Toast.LENGTH_SHORT).show();
                        showFileList();
                    }
                    if (PARENT_SELECTED == 2) {
                        prefsEditor = prefs.edit();
                        prefsEditor.putString("fileOpened", newFileName).apply();
                        Toast.makeText(this, "Created New file : " + newFileName, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            } else {
                new AlertDialog.Builder(this)
                        .setMessage("Can't Create Dir")
                        .create()
                        .show();
            }
        } else {
            Toast.makeText(this, "NO SD CARD", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the list with the names in WordPad_files and attaches tap and long-press handlers.
     * Names come from listFiles, whose order is not fixed, and go into local arrays, not the
     * fields.
     */
    public void setupListView() {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/WordPad_files");
        //create the dir if not exists
        if (!dir.exists()) dir.mkdir();

        File files[] = dir.listFiles();
        // the directory may be unreadable
        if (files == null) files = new File[0];
        String fileNames[] = new String[files.length];
        for (int i = 0; i < fileNames.length; i++) {
            fileNames[i] = files[i].getName();
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.file_listview_layout,
                R.id.fileNameText, fileNames);
        fileListView.setAdapter(arrayAdapter);

        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
                                    long id) {
                currentFileName = (String) fileListView.getItemAtPosition(pos);
                // A tap opens a file only when code "13" is 1; with other codes it does nothing.
                if (colorPrefs.getInt("13", 1) == 1) {
                    // The text goes under "1" before the name is stored under "fileOpened".
                    loadFileIntoPrefs();
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("fileOpened", currentFileName).apply();
                    Toast.makeText(FileListActivity.this, "Opening: " + currentFileName, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        fileListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                currentFileName = (String) fileListView.getItemAtPosition(position);

                // The handler below matches these exact strings, so changing an option label here
                // needs the same change there.
                final CharSequence options[] = new CharSequence[]{"Copy to cloud"
        		,"Delete File","Share Content","Rename"};

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(currentFileName);
                builder.setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CharSequence selectedText = options[which];
                        if (selectedText.equals("Copy to cloud")) {
                            uploadToCloud(currentFileName);
                        } else if (selectedText.equals("Delete File")) {
                            confirmDeleteFile(currentFileName);
                        }
                        else if(selectedText.equals("Share Content")){
                        	// readFileContent returns null after showing its error when the file
                        	// can't be read.
                        	String text = readFileContent(currentFileName);
                            messenger.shareText(text, "");
                        }
                        else if(selectedText.equals("Rename")){
                        	renameFile(currentFileName);
                        }
                    }
                });
                builder.create().show();
                return true;
            }
        });

    }

    /**
     * Reads currentFileName from WordPad_files into the "1" preference, adding a newline after
     * every line. On an IOException the old "1" value is kept and only a stack trace is printed.
     */
    public void loadFileIntoPrefs() {
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/WordPad_files");
        File noteFile = new File(dir, currentFileName);

        FileInputStream fileInputStream = null;

        try {
            StringBuilder fileData = new StringBuilder();
            fileInputStream = new FileInputStream(noteFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fileInputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                fileData.append(line).append("\n");
            }
            reader.close();
            prefsEditor = prefs.edit();
            prefsEditor.putString("1", fileData.toString()).apply();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks before deleting; the negative button deletes and the positive one only closes, so the
     * labels, not the button roles, carry the meaning.
     */
    public final void confirmDeleteFile(final String fileName) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Delete : " + fileName);
        alertDialog.setMessage("Are you sure to delete this file ?")
                .setCancelable(true)
                .setNegativeButton("Yes Delete", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        File sdCard = Environment.getExternalStorageDirectory();
                        File dir = new File(sdCard.getAbsolutePath() + "/WordPad_files");
                        // create a file instance
                        File file = new File(dir, fileName);
                        // The result of delete is ignored and the list is refreshed either way, so
                        // a file that could not be removed stays listed.
                        file.delete();
                        refreshFileList();
                    }
                })
                .setPositiveButton("No, Continue ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    /**
     * Rebuilds the adapter from the folder and stores the result in the files and fileNames
     * fields. If listFiles returns null the fields are not refilled and the old list stays on
     * screen.
     */
    public void refreshFileList() {
        // Local lookup of the same view, shadowing the field.
        ListView fileListView = findViewById(R.id.listView);
        // get the directory
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + "/WordPad_files");
        //create the dir if not exists
        if (!dir.exists()) dir.mkdir();

        files = dir.listFiles();
        if (files == null) return;
        fileNames = new String[files.length];
        for (int i = 0; i < fileNames.length; i++) {
            fileNames[i] = files[i].getName();
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.file_listview_layout, R.id.fileNameText, fileNames);
        fileListView.setAdapter(arrayAdapter);
    }

    public void showFileList() {
        RelativeLayout rl = findViewById(R.id.relativeLayout);
        rl.setVisibility(View.GONE);
        newFileButton.setVisibility(View.VISIBLE);
        refreshFileList();
    }

    /**
     * INVISIBLE keeps the new button's space in the layout, while the form uses VISIBLE and GONE.
     */
    public void showNewFileForm() {
        RelativeLayout rl = findViewById(R.id.relativeLayout);
        rl.setVisibility(View.VISIBLE);
        newFileButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Codes 0 and 2 open on the new-file form; 1, the default when the key is absent, and any
     * other value open on the list.
     */
    public void updateView() {
        int code = colorPrefs.getInt("13", 1);
        if (code == 0 || code == 2) {
            showNewFileForm();
        } else {
            showFileList();
        }
    }

    /**
     * Asks for a new name in a dialog and renames the file inside appDir. The name gets ".txt" if
     * missing; if that name is taken, each ".txt" in it becomes "_copy.txt", so "a" becomes
     * "a.txt" and then "a_copy.txt". If the renamed file was the open one, "fileOpened" and "1"
     * are updated to the new name and its text.
     */
    public final void renameFile(final String fileName) {
	    selectedFile = new File(appDir, fileName);

	    final AutoCompleteTextView input = new AutoCompleteTextView(context);
	    final AlertDialog alertDg = new AlertDialog.Builder(context).
	            setTitle("Enter a Title").
	            setView(input).setCancelable(false)
	            .setPositiveButton("Create", new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dg, int which) {
	                    String newFileName = input.getText().toString();

	                    // An empty name only shows an error; the dialog still closes on the
	                    // positive button.
	                    if (newFileName.equals("")) {
	                        input.setError("Please enter Title");
	                        messenger.showToast("No Title?", Toast.LENGTH_LONG);
	                    } else {
	                        if (!newFileName.endsWith(".txt")) {
	                            newFileName = newFileName + ".txt";
	                        }
	                        File check = new File(appDir, newFileName);
	                        if (check.exists()) {
	                            newFileName = newFileName.replace(".txt", "_copy.txt");
	                        }

	                        File renamedFile = new File(appDir, newFileName);

	                        // If the "_copy" name is also taken, the rename is refused and nothing
	                        // is overwritten.
	                        if (!renamedFile.exists() && selectedFile.renameTo(renamedFile)) {
	                            refreshFileList();
	                            messenger.showMessage("Rename Successful\n" +
	                                    " scroll down to see");
	                            String activeFile = prefs.getString("fileOpened", "");

	                            // Compares against the old name so only the currently opened file
	                            // carries its new name and text back to the editor.
	                            if (activeFile.equals(fileName)) {
	                                prefsEditor = prefs.edit();
	                                prefsEditor.putString("fileOpened", newFileName).apply();
	                                prefsEditor.putString("1", readFileContent(newFileName)).apply();
	                            }

	                        } else {
	                            messenger.showMessage("Can't Rename");
	                        }
	                    }
	                    messenger.showKeyboard(input);
	                }
	            })
	            .setIcon(R.mipmap.ic_new)
	            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	                @Override
	                public void onClick(DialogInterface dg, int which) {
	                    messenger.showKeyboard(input);
	                    dg.cancel();
	                }
	            }).create();

	    alertDg.setOnShowListener(new DialogInterface.OnShowListener() {
	        @Override
	        public void onShow(DialogInterface dialogInterface) {

	            Button dg = alertDg.getButton(AlertDialog.BUTTON_POSITIVE);
	            dg.setTextColor(Color.parseColor("#00ff00"));

	            Button dn = alertDg.getButton(AlertDialog.BUTTON_NEGATIVE);
	            dn.setTextColor(Color.parseColor("#ff0000"));

	            Button dp = alertDg.getButton(AlertDialog.BUTTON_NEUTRAL);
	            dp.setTextColor(Color.parseColor("#00ff00"));
	        }
	    });

	    alertDg.show();

	    input.setHint("Type name here..");
	    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
	    input.setPadding(18, 8, 8, 8);
	    input.setSelection(input.getText().toString().length());
	    input.requestFocus();
	    messenger.focusAndShowKeyboard(input);
	}

    /**
     * Returns the file's text with a newline after every line, or null after showing the error
     * message if it can't be read. It also leaves selectedFile pointing at this file.
     */
    public final String readFileContent(String fileName) {
        selectedFile = new File(appDir, fileName);
        try {
            FileInputStream fis = new FileInputStream(selectedFile);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String line;
            StringBuilder texts = new StringBuilder();

            while ((line = br.readLine()) != null) {
                texts.append(line).append('\n');
            }
            br.close();
            return texts.toString();
        } catch (Exception e) {
            messenger.showMessage(e.getMessage());
        }
        return null;
    }

    /**
     * Changes the music stream volume for the volume keys and handles Back by closing the form or
     * the activity. Returns true for every key, so no key reaches the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final AudioManager mAudioManager =
                (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int INTERENT_CHOICE = colorPrefs.getInt("13", 1);
            if (newFileLayout.getVisibility() == View.VISIBLE) {
                showFileList();
            } else finish();
            // For codes 0, 2 and 3 Back also finishes after closing the form, so those callers
            // leave in one press.
            if (INTERENT_CHOICE == 0 || INTERENT_CHOICE == 2 || INTERENT_CHOICE == 3) {
                finish();
            }
        }
        return true;
    }
}
