/*
 * Base of two folder-browsing screens: a subclass supplies the layout and folder, onCreate binds
 * the layout and sets up the list and swipe refresh, and loadFiles rebuilds the list on each
 * onResume and refresh. A tap starts FullViewActivity with the whole list of paths and the tapped
 * index. FileAdapter draws one row per file, decoding a thumbnail for non-video files.
 */
package com.tortabex.socialVideosDownloader.activity

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FileListWithEmptyBaseBinding
import com.tortabex.socialVideosDownloader.R
import java.io.File

/**
 * What the Gallery and WhatsApp screens share: a folder's files, newest first; tv_NoResult when
 * there are none; swipe refresh reloads; a tap opens the full view at that file.
 */
abstract class FileListActivity : AppCompatActivity() {
    lateinit var context: Context
    lateinit var binding: FileListWithEmptyBaseBinding

    abstract val layout: Int
    /**
     * Called afresh by each loadFiles rather than cached.
     */
    abstract fun folder(): File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        // The generic result is taken as FileListWithEmptyBaseBinding, so layout must produce a
        // binding of that type.
        binding = DataBindingUtil.setContentView(this, layout)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.swipeRefresh.setOnRefreshListener {
            loadFiles()
            // loadFiles runs synchronously, so the spinner can be stopped right after it.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up files deleted in FullViewActivity or added while this
        // screen was hidden.
        loadFiles()
    }

    fun loadFiles() {
        // listFiles gives null for a missing or unreadable folder, which orEmpty turns into an
        // empty list that shows emptyText. Subfolders and names starting with a dot are left out.
        // Example: files modified at 10, 30 and 20 are listed as 30, 20, 10.
        val files = folder().listFiles { file -> file.isFile && !file.name.startsWith(".") }
            .orEmpty().sortedByDescending { it.lastModified() }
        binding.emptyText.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        // A new adapter per load; the click lambda captures this load's files, so the tapped index
        // matches the rows on screen.
        binding.recyclerView.adapter = FileAdapter(files) { position ->
            val intent = Intent(this, FullViewActivity::class.java)
            // Paths go into the intent as a string ArrayList, and FullViewActivity rebuilds the
            // File objects from them.
            intent.putStringArrayListExtra("files", ArrayList(files.map { it.path }))
            intent.putExtra("position", position)
            startActivity(intent)
        }
    }
}

class FileAdapter(private val files: List<File>, private val onClick: (Int) -> Unit) :
    RecyclerView.Adapter<FileAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.iv_thumb)
        val name: TextView = view.findViewById(R.id.tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_file, parent, false))

    override fun getItemCount() = files.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = files[position]
        holder.name.text = file.name
        // Any name containing .mp4 gets no thumbnail; every other file is decoded at full size,
        // and decodeFile returns null for files it cannot decode, leaving the thumbnail blank.
        holder.thumb.setImageBitmap(if (file.name.contains(".mp4")) null else BitmapFactory.decodeFile(file.path))
        // The bound position indexes files directly, as the adapter's list never changes.
        holder.itemView.setOnClickListener { onClick(position) }
    }
}
