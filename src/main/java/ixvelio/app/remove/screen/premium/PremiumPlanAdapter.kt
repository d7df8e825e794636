package ixvelio.app.remove.screen.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.remove.editor.OneTouchClickListener
import databinding.ItemPremiumPlanBinding
import model.Product

/**
 * The plans of the premium screen, one row each with its name and price. A tap selects a plan;
 * the first plan is selected when the list arrives.
 */
class PremiumPlanAdapter : RecyclerView.Adapter<PremiumPlanAdapter.Holder>() {

    class Holder(val binding: ItemPremiumPlanBinding) : RecyclerView.ViewHolder(binding.root)

    private var plans: List<Product> = emptyList()

    @JvmField
    var selectedProduct: Product? = null

    /** A tapped row's plan becomes the selected one. */
    private val onSelected: (Product) -> Unit = { product ->
        selectedProduct = product
        notifyDataSetChanged()
    }

    fun submit(products: List<Product>) {
        plans = products
        if (selectedProduct == null || products.none { it.getId() == selectedProduct?.getId() }) {
            selectedProduct = products.firstOrNull()
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemPremiumPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = plans[position]
        holder.binding.tvPlanName.text = product.name()
        holder.binding.tvPlanPrice.text = product.totalPrice()
        holder.binding.root.isSelected = product.getId() == selectedProduct?.getId()
        holder.binding.root.setOnClickListener(OneTouchClickListener(onSelected, 1, product))
    }

    override fun getItemCount(): Int = plans.size
}
