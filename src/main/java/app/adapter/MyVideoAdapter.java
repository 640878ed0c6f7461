/*
 * Shows a list of VideoFileInfo entries in a RecyclerView, each row with its name, its getDate
 * value run through MediaUtils.formatDuration, and an image loaded by Glide from the file's Uri.
 * The adapter holds the caller's list reference and reads it by position on every bind. A row tap
 * is not handled here: the row's current adapter position is passed to the ProgressListener, which
 * decides what happens.
 */
package app.adapter;

import androidx.annotation.NonNull;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.fileinfo.VideoFileInfo;
import app.videoconvert.util.MediaUtils;
import app.videoconvert.util.ProgressListener;

import com.bumptech.glide.Glide;
import com.cyverix.videoconverter.galaxy.R;

import java.io.File;
import java.util.ArrayList;

public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.MyVideoViewHolder> {
    /**
     * The list is read by index in binding and counting, so any change to it must be followed by a
     * matching notify call on the adapter.
     */
    private ArrayList<VideoFileInfo> videos;
    private Context context;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    private View currentView;
    private ProgressListener clickListener;

    public MyVideoAdapter(ArrayList<VideoFileInfo> videos, Context context, ProgressListener clickListener) {
        this.videos = videos;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyVideoViewHolder holder, final int position) {
        holder.dateView.setText(MediaUtils.formatDuration(videos.get(position).getDate()));
        holder.nameView.setText(videos.get(position).getName());
        // The stored path is wrapped in a File and turned into a Uri through MediaUtils; Glide
        // then loads and center-crops it into the row image in the background.
        Uri uri = MediaUtils.getFileUri(new File(videos.get(position).getUrl()), context);

        //dùng thư viện glide để load ảnh từ sdcard có
        Glide.with(context).load(uri).centerCrop().into(holder.avatarView);

    }

    @NonNull
    @Override
    public MyVideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        currentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recyclerview_my_video, viewGroup, false);

        return new MyVideoViewHolder(currentView);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class MyVideoViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView avatarView;
        private TextView dateView;

        public MyVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtNameMyVideo);
            avatarView = itemView.findViewById(R.id.imgAvatarMyVideo);
            dateView = itemView.findViewById(R.id.txtFileDateMyVideo);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is tapped, not when it is bound, so it
                    // matches the row's place at that moment even after items shift.
                    clickListener.onProgressChanged(getAdapterPosition());
                }
            });
        }
    }
}
