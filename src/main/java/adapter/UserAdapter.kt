/*
 * Lists users by username and hands the tapped User to the listener. setItems replaces the whole
 * list and redraws, and each bind sets the name and the row's click target for the user now in
 * that row.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.comandi.R.id as ResourceIds
import app.order.User
import com.torvifen.comandi.R

class UserAdapter(private val listener: OnUserClickListener) : RecyclerView.Adapter<UserAdapter.UserHolder>() {

    interface OnUserClickListener {
        fun onItemClick(user: User)
    }

    class UserHolder(view: View, private val listener: OnUserClickListener) : RecyclerView.ViewHolder(view) {
        fun bind(user: User) {
            itemView.findViewById<TextView>(ResourceIds.userNameText).text = user.username
            // Replaced on each bind because holders are reused for other users; the lambda
            // captures the bound user.
            itemView.setOnClickListener { v: View? -> listener.onItemClick(user) }
        }
    }

    private var items: List<User> = emptyList()
    fun setItems(items: List<User>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_user, parent, false)
        return UserHolder(view, listener)
    }

    override fun onBindViewHolder(holder: UserHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
