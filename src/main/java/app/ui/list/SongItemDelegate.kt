package app.ui.list

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.e_2
import app.format.DurationFormatter
import app.storyboard.SongItem
import com.easy.app.MainActivity
import ui.section.ItemDelegate
import ui.section.ItemViewHolder

class SongItemDelegate internal constructor(
    private val item: SongItem,
    listener: NotificationBuilder.NotificationHost
) : ItemDelegate() {

    private val listener: NotificationBuilder.NotificationHost = listener
    private var selected = false

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val artUrl: String? = item.getArtUrl()
        if (artUrl != null) {
            // With no art URL, the image view is left as it was.
            Callback2.load(artUrl).into(holder.itemView.findViewById<ImageView>(2131363344))
        }
        holder.itemView.findViewById<TextView>(2131363666).setText(item.getTitle())
        val moviePlayer: e_2? = MainActivity.instance
        // Without a subtitle, the subtitle view is hidden and the title may use two lines.
        if (item.getSubtitle() == null) {
            holder.itemView.findViewById<TextView>(2131363664).setVisibility(8)
            holder.itemView.findViewById<TextView>(2131363666).setMaxLines(2)
        } else {
            holder.itemView.findViewById<TextView>(2131363664).setText(item.getSubtitle())
            holder.itemView.findViewById<TextView>(2131363664).setVisibility(0)
        }
        holder.itemView.findViewById<TextView>(2131363665).setText(DurationFormatter.format(item.getDuration()))
        val delegate = this
        holder.itemView.setOnClickListener { view -> delegate.onItemClick(view) }
        holder.itemView.setOnLongClickListener { view -> delegate.onItemLongClick(view) }
        // Selection is reapplied on every full bind, so a recycled view takes this item's state.
        holder.itemView.setSelected(this.selected)
    }

    override fun bindPayloads(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payload 1 refreshes only the selection state, skipping image loading and text binding.
        if (payloads.contains(1)) {
            holder.itemView.setSelected(this.selected)
        } else {
            super.bindPayloads(holder, position, payloads)
        }
    }

    @SuppressLint("ResourceType")
    override fun getLayoutId(): Int {
        return 2131558677
    }

    /**
     * This only stores the flag. The view changes on the next bind, and a payload of 1 refreshes
     * just this state.
     */
    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    private fun onItemClick(view: View) {
        // Both click paths pass this delegate and the item's duration to the host.
        this.listener.onItemClick(this, item.getDuration())
    }

    /**
     * Returns true so the long click is consumed and no regular click follows it.
     */
    public final fun onItemLongClick(view: View): Boolean {
        this.listener.onItemLongClick(this, item.getDuration())
        return true
    }

    companion object
}
