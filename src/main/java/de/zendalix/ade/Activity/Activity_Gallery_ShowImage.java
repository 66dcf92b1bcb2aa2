package de.zendalix.ade.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import de.zendalix.ade.R;

import java.io.File;

/**
 * Shows one scan image of Activity_Gallery full size: the file "filename" in the folder
 * "filepath".
 */
public class Activity_Gallery_ShowImage extends AppCompatActivity {

    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_show_image);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        File image = new File(getIntent().getStringExtra("filepath"), getIntent().getStringExtra("filename"));
        getSupportActionBar().setTitle(image.getName());

        imageView = findViewById(R.id.showImageView);
        Glide.with(getApplicationContext())
                .load(image)
                .placeholder(R.drawable.baseline_image_24)
                .into(imageView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
