/*
 * Lets the user pick the wallpaper's background in one of four ways and stores the choice in the
 * shared preferences that the subclass supplies. A colour comes back from ColorPickerActivity, and
 * a gallery image is copied byte by byte into a private file. A camera shot is written straight
 * into another private file through a FileProvider uri, and a cover is chosen from a grid of
 * backImgs that replaces the first layout. Every successful path writes its data first and then
 * "back", commits both, sets RESULT_OK and finishes.
 */
package com.landalin.backgroundlib;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Chooses the wallpaper's background. The subclass sets prefs and backImgs before
 * super.onCreate. Each choice stores "back" (1000 colour, 1001 photo, 1002 camera, 1003 built-in
 * cover) with what the wallpaper reads for it, and ends with RESULT_OK; a cancelled pick changes
 * nothing.
 */
public class BackChooserActivity extends Activity
{
	/** Request codes, the same numbers as the "back" values they lead to. */
	static final int COLOR = 1000;
	static final int GALLERY = 1001;
	static final int CAMERA = 1002;
	static final int COVER = 1003;

	protected SharedPreferences prefs;
	protected int[] backImgs;

	/**
	 * Fixed file names mean each new gallery or camera pick overwrites the previous one, and
	 * "back_photo_path" always points at one of these two files.
	 */
	File galleryPhoto;
	File cameraPhoto;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.back_chooser_activity);
		// Both files sit in the app's private files folder, so only this app and whatever it
		// grants a uri to can reach them.
		galleryPhoto = new File(getFilesDir(), "back_gallery");
		cameraPhoto = new File(getFilesDir(), "back_camera.jpg");

		findViewById(R.id.butColor).setOnClickListener(clickListener);
		findViewById(R.id.butGallery).setOnClickListener(clickListener);
		findViewById(R.id.butCamera).setOnClickListener(clickListener);
		findViewById(R.id.butInGallary).setOnClickListener(clickListener);
	}

	View.OnClickListener clickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			int id = v.getId();
			if (id == R.id.butColor) {
				Intent intent = new Intent(BackChooserActivity.this, ColorPickerActivity.class);
				intent.putExtra("key", COLOR);
				// This default matches the one in onActivityResult, so the picker opens at the
				// colour the wallpaper is already showing.
				intent.putExtra("color", prefs.getInt("back_color", 0xFFFB03C4));
				startActivityForResult(intent, COLOR);
			} else if (id == R.id.butGallery) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, GALLERY);
			} else if (id == R.id.butCamera) {
				// The camera app cannot write into private storage by path. It gets a content uri
				// with write and read grants instead, and the authority must be the package name
				// plus ".provider".
				Uri uri = FileProvider.getUriForFile(BackChooserActivity.this, getPackageName() + ".provider", cameraPhoto);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivityForResult(intent, CAMERA);
			} else if (id == R.id.butInGallary) {
				showCovers();
			}
		}
	};

	/** The built-in covers in a grid; a tap stores the cover's index. */
	void showCovers()
	{
		// The grid replaces the buttons inside this same activity, so a cover tap finishes the
		// activity without going through onActivityResult.
		setContentView(R.layout.back_chooser);
		GridView grid = (GridView) findViewById(R.id.back_chooser);
		grid.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return backImgs.length;
			}

			@Override
			public Object getItem(int position) {
				return backImgs[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled view is reused as it is, and each call sets the image again for the
				// new position.
				ImageView view = convertView != null ? (ImageView) convertView : new ImageView(BackChooserActivity.this);
				view.setAdjustViewBounds(true);
				view.setImageResource(backImgs[position]);
				return view;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// commit writes synchronously, so the wallpaper sees the index and "back" together
				// before the activity closes.
				prefs.edit().putInt("back_img_index", position).putInt("back", COVER).commit();
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick returns before setResult and finish, so the chooser stays
		// open and the stored choice is untouched.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == COLOR) {
			prefs.edit().putInt("back_color", data.getIntExtra("color", 0xFFFB03C4)).putInt("back", COLOR).commit();
		} else if (requestCode == GALLERY) {
			// The picked content is copied into galleryPhoto, so the wallpaper can later read it
			// by path instead of through the picker's uri.
			try (InputStream in = getContentResolver().openInputStream(data.getData());
					OutputStream out = new FileOutputStream(galleryPhoto)) {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} catch (IOException e) {
				// If the copy fails, the method returns before storing anything or finishing, so
				// the earlier background stays in force.
				Toast.makeText(this, "Image not copied", Toast.LENGTH_LONG).show();
				return;
			}
			prefs.edit().putString("back_photo_path", galleryPhoto.getAbsolutePath()).putInt("back", GALLERY).commit();
		} else if (requestCode == CAMERA) {
			// The camera has already written to cameraPhoto through EXTRA_OUTPUT, so data is not
			// read here.
			prefs.edit().putString("back_photo_path", cameraPhoto.getAbsolutePath()).putInt("back", CAMERA).commit();
		}
		setResult(RESULT_OK);
		finish();
	}
}
