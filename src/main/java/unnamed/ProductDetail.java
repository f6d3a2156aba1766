/*
 * Parses a product answer from a JsonNode into public fields. Pictures are kept as plain strings,
 * and skus come from CatalogItem.parse. Shop fields are read from the shop object, and each
 * shopItems or comments element is wrapped in its own entry.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A product: its title, price, description, order parameters (url), pictures and SKUs; its shop
 * with the shop's items; and the first comments.
 */
public final class ProductDetail {
	public StatusInfo status;
	public String title;
	public String price;
	public String description;
	public String url;
	/**
	 * Starts empty and stays empty when the answer has no pictures array.
	 */
	public ArrayList pictures = new ArrayList();
	/**
	 * This initial list is replaced by whatever CatalogItem.parse returns.
	 */
	public ArrayList skus = new ArrayList();
	public Shop shop;
	public ArrayList shopItems = new ArrayList();
	public Comments comments = new Comments();

	public static final class Shop {
		public String name;
		public String shopId;
		public String ownerUid;
		public String ownerHomeUid;
		public ActionItem action;
		public Related relatedInfo = new Related();
	}

	public static final class Related {
		public String requestKey;
	}

	public static final class Comments {
		public ArrayList list = new ArrayList();
	}

	public ProductDetail(JsonNode node) {
		status = new StatusInfo(node.getObject("StatusInfo"));
		title = node.optString("title");
		price = node.optString("price");
		description = node.optString("description");
		url = node.optString("url");
		JSONArray array = node.optJSONArray("pictures");
		for (int i = 0; array != null && i < array.length(); i++)
			pictures.add(array.optString(i));
		skus = CatalogItem.parse(node.optJSONArray("skus"));
		JSONObject o = node.getObject("shop");
		shop = new Shop();
		shop.name = o.optString("name");
		shop.shopId = o.optString("shopId");
		shop.ownerUid = o.optString("ownerUid");
		shop.ownerHomeUid = o.optString("ownerHomeUid");
		// The relatedKey value goes into the nested Related holder, which is created along with
		// the Shop.
		shop.relatedInfo.requestKey = o.optString("relatedKey");
		// Without an action key, an empty JSONObject builds the action, so shop.action is always
		// set.
		shop.action = new ActionItem(o.has("action") ? o.optJSONObject("action") : new JSONObject());
		// A missing shopItems or comments array leaves that list empty rather than null.
		array = node.optJSONArray("shopItems");
		for (int i = 0; array != null && i < array.length(); i++)
			shopItems.add(new ShopItemEntry(array.optJSONObject(i)));
		array = node.optJSONArray("comments");
		for (int i = 0; array != null && i < array.length(); i++)
			comments.list.add(new CommentItem(array.optJSONObject(i)));
	}
}
