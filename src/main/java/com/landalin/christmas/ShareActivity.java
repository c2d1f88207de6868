/*
 * Loads the PNG named by the "img_path" extra into the image view. The send button offers that
 * same file to other apps through a chooser, as a content uri with a read grant and the share
 * message as text.
 */
package com.landalin.christmas;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Shows the screenshot whose path comes in "img_path" and shares it as a PNG.
 */
public class ShareActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_layout);

		final File png = new File(getIntent().getStringExtra("img_path"));
		((ImageView) findViewById(R.id.imageView)).setImageBitmap(BitmapFactory.decodeFile(png.getAbsolutePath()));

		findViewById(R.id.buttonSend).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Other apps cannot read the private file by path, so it is wrapped in a content
				// uri whose authority is the package name plus ".provider".
				Uri uri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".provider", png);
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("image/png");
				send.putExtra(Intent.EXTRA_STREAM, uri);
				send.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message));
				// The read grant lets whichever app the user chooses open the uri.
				send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivity(Intent.createChooser(send, getString(R.string.share_button)));
			}
		});
	}
}
