/*
 * RecyclerView adapter that binds each ScanGirlModel in the given list to one row showing a photo,
 * a flag, a name and an age. A tap on either the card or the call icon opens VideoDetailActivity.
 * Both click paths put the same two extras into the intent: the bound position and the name. The
 * list is kept by reference, so the item count and the bindings follow the caller's list.
 */
package random.girl.video.call;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

class ScanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater;
    ArrayList<ScanGirlModel> array_image;
    /**
     * Holds the image id of the item bound most recently; it is overwritten on every bind.
     */
    int imageId;
    Context context;

    public ScanListAdapter(Context context, ArrayList<ScanGirlModel> array_image) {
        // The inflater comes from the passed context, so row layouts are inflated with that
        // context's theme.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.array_image = array_image;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only to supply layout params.
        View view = inflater.inflate(R.layout.vertical_image_list_item, parent, false);
        return new ScanListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        imageId = array_image.get(position).getImageId();
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.iv_girl_image.setImageResource(array_image.get(position).getImageId());
        viewHolder.iv_country_flag.setImageResource(array_image.get(position).getCountryFlagId());
        viewHolder.tv_girl_name.setText(array_image.get(position).getGirlName());
        viewHolder.tv_age.setText(array_image.get(position).getAge());
        viewHolder.iv_country_flag.setImageResource(array_image.get(position).getCountryFlagId());

        viewHolder.cv_girl_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoDetailActivity.class);
                // The stored constructor context starts the activity, so the screen opens from
                // whatever context built the adapter.
                intent.putExtra("position", position);
                intent.putExtra("name", array_image.get(position).getGirlName());
                context.startActivity(intent);
            }
        });
        viewHolder.iv_video_call_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoDetailActivity.class);
                intent.putExtra("name", array_image.get(position).getGirlName());
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return array_image.size();
    }

    /**
     * Looks up each child view once when the row is created, so binding does no view searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_girl_image, iv_country_flag, iv_video_call_icon;
        TextView tv_girl_name, tv_age;
        CardView cv_girl_list_item;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_girl_image = itemView.findViewById(R.id.iv_girl_image);
            iv_country_flag = itemView.findViewById(R.id.iv_country_flag);
            iv_video_call_icon = itemView.findViewById(R.id.iv_video_call_icon);
            tv_girl_name = itemView.findViewById(R.id.tv_girl_name);
            tv_age = itemView.findViewById(R.id.tv_age);
            cv_girl_list_item = itemView.findViewById(R.id.cv_girl_list_item);
        }
    }
}
