/*
 * Turns shop, checkout, account and navigation actions into analytics events. Each public method
 * fills Android Bundles from product, bag or form data and passes them with an event name to a
 * FirebaseAnalytics instance fetched from the stored context. When a firebase flag is false, the
 * data goes instead to an AppEventsLogger under fb_-prefixed names. Product-based events
 * share one item layout (id, name without its size suffix, category, variant, brand, price),
 * usually nested in an items array. The methods need no call order and share only the context.
 * Most commerce methods swallow every exception, so bad data drops the event silently.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Set;

public final class EcommerceTracker {
	public final Context context;
    /**
     * Left null until trackRegister assigns the SessionManager singleton; no other method here
     * reads it.
     */
    public SessionManager session;
  	
  	/**
  	 * The context is kept for the object's whole life and handed to FirebaseAnalytics.getInstance
  	 * or the AppEventsLogger on every call; no client is cached between calls.
  	 */
  	public EcommerceTracker(Context context) {
		super();
		this.context = context;
		 
	}
  	
	/**
	 * Sends select_item with the item fields flat in the event bundle rather than in an items
	 * array, and marks it as coming from a carrousel. The product needs a non-empty category list
	 * and a first item with at least one size and one offer. Otherwise the lookup throws, and the
	 * empty catch drops the event with no trace.
	 */
	public void trackSelectItem(ProductModel product) {
		try {
		    	  FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
						Bundle eventsProduct = new Bundle();
						eventsProduct.putString("item_id",product.getProductId());
						// Strips the size suffix from the name. For "Camisa Talla:M" the text
						// after the last colon is "M", and removing " Talla:M" leaves "Camisa". A
						// name that contains Talla without that exact " Talla:" pattern, such as
						// "Talla única", matches nothing and is sent unchanged.
						if (product.getProductName().contains("Talla")) {
							String talla = product.getProductName().split(":")[product.getProductName().split(":").length - 1];
							String nombre = product.getProductName().replace(" Talla:"+talla, "");
							eventsProduct.putString("item_name",nombre);
						} else {
							eventsProduct.putString("item_name",product.getProductName());
						}

				eventsProduct.putString("item_category", product.getCategories().get(0));
						eventsProduct.putString("item_variant",product.getItems().get(0).getSizes().get(0));
						eventsProduct.putString("item_brand",product.getBrand());
						// Item price here is the first offer's getPrice, while trackViewItem sends
						// getListPrice in the same field.
						eventsProduct.putDouble("price",product.getItems().get(0).getSellers().get(0).getOffer().getPrice().doubleValue());
						// Currency is the fixed string MXN in every event this class sends.
						eventsProduct.putString("currency","MXN");
						eventsProduct.putBoolean("carrousel",true);
						eventsProduct.putBoolean("fast_view",false);
						eventsProduct.putBoolean("pop_up",false);
		    	  		mFirebaseAnalytics.logEvent("select_item", eventsProduct);
		      
		    } catch (Exception e) {
		    }
	}
	
	/**
	 * The firebase flag picks one destination per call, never both. Firebase gets view_item with
	 * the product as the only element of items. The logger gets fb_mobile_content_view with name,
	 * id and currency only. A null flag throws on unboxing and, like any lookup failure, is
	 * caught, so nothing is sent.
	 */
	public void trackViewItem(Boolean firebase,ProductModel product) {
		try {
	      if (firebase) {
	    	  FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
						Bundle eventsProduct = new Bundle();
						eventsProduct.putString("item_id",product.getProductId());
						if (product.getProductName().contains("Talla")) {
							String talla = product.getProductName().split(":")[product.getProductName().split(":").length - 1];
							String nombre = product.getProductName().replace(" Talla:"+talla, "");
							eventsProduct.putString("item_name",nombre);
						} else {
							eventsProduct.putString("item_name",product.getProductName());
						}

						// quantity is sent as the string "1", not as a number.
						eventsProduct.putString("quantity", "1");
						eventsProduct.putString("item_category", product.getCategories().get(0));
						eventsProduct.putString("item_variant",product.getItems().get(0).getSizes().get(0));
						eventsProduct.putString("item_brand",product.getBrand());
						eventsProduct.putDouble("price",product.getItems().get(0).getSellers().get(0).getOffer().getListPrice().doubleValue());

					 	Bundle params = new Bundle();
						params.putString("index", "1");
						params.putBoolean("carrousel",false);
						params.putBoolean("fast_view",false);
						params.putBoolean("pop_up",false);
						params.putString("currency","MXN");
						params.putParcelableArray("items", new Parcelable[]{eventsProduct});
		    	  mFirebaseAnalytics.logEvent("view_item", params);
	      } else {
	    	  AppEventsLogger loggerFB = AppEventsLogger.newLogger(context);
		    	 Bundle params = new Bundle();
		    	 	// fb_content_type carries the product name, not a type.
		    	 	params.putString("fb_content_type", product.getProductName());
		            params.putString("fb_content_id", product.getProductId());
		            params.putString("fb_currency", "MXN");
		            loggerFB.logEvent("fb_mobile_content_view", params);
	      }
	      
	    } catch (Exception e) {
	        // The message is read and discarded, so a failure leaves no log.
	        e.getLocalizedMessage();
	       
	    }
		
	}
	
	/**
	 * addToCart chooses between add_to_cart and add_to_wishlist, or their fb_mobile counterparts.
	 * Both Firebase events carry the same bundle layout, and fromSearch only changes
	 * item_list_name. value is the list price, while the item's price is getPrice, so the two
	 * numbers can differ.
	 */
	public void trackAddToCart(Boolean firebase,ProductModel product, Boolean addToCart,Boolean fromSearch) {
		try {
		      if (firebase) {
		    	  FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		    	  	Bundle params = new Bundle();
						Bundle eventsProduct = new Bundle();


						eventsProduct.putString("item_id",product.getProductId());
						if (product.getProductName().contains("Talla")) {
							String talla = product.getProductName().split(":")[product.getProductName().split(":").length - 1];
							String nombre = product.getProductName().replace(" Talla:"+talla, "");
							eventsProduct.putString("item_name",nombre);
						} else {
							eventsProduct.putString("item_name",product.getProductName());
						}

						eventsProduct.putString("quantity", "1");
						eventsProduct.putString("item_category", product.getCategories().get(0));
						// Variant falls back to the first type only when the sizes list is null.
						// An empty sizes list leaves item_variant unset without trying types.
						if(product.getItems().get(0).getSizes() != null){
							if(product.getItems().get(0).getSizes().size() > 0){
								eventsProduct.putString("item_variant",product.getItems().get(0).getSizes().get(0));
							}
						} else if (product.getTypes() != null && product.getTypes().size() > 0){
							eventsProduct.putString("item_variant",product.getTypes().get(0));
						}
						eventsProduct.putString("item_brand",product.getBrand());
						eventsProduct.putDouble("price",product.getItems().get(0).getSellers().get(0).getOffer().getPrice().doubleValue());
						eventsProduct.putString("index", "1");
					  	params.putString("currency","MXN");
					  	params.putDouble("value",product.getItems().get(0).getSellers().get(0).getOffer().getListPrice().doubleValue());
				if (addToCart) {
					params.putParcelableArray("items", new Parcelable[]{eventsProduct});
					params.putBoolean("carrousel",false);
					params.putBoolean("fast_view",false);
					params.putBoolean("pop_up",false);
					if(fromSearch){
						params.putString("item_list_name","Resultado de la Búsqueda");
					} else {
						params.putString("item_list_name","Detalle del Producto");
					}
					mFirebaseAnalytics.logEvent("add_to_cart",params);
				} else {
					params.putParcelableArray("items", new Parcelable[]{eventsProduct});
					params.putBoolean("carrousel",false);
					params.putBoolean("fast_view",false);
					params.putBoolean("pop_up",false);
					if(fromSearch){
						params.putString("item_list_name","Resultado de la Búsqueda");
					} else {
						params.putString("item_list_name","Detalle del Producto");
					}
					mFirebaseAnalytics.logEvent("add_to_wishlist", params);
				}
		    	  
		      } else {
		    	  AppEventsLogger loggerFB = AppEventsLogger.newLogger(context);
		    	  Bundle params = new Bundle();
			    	 	params.putString("fb_content_type", product.getProductName());
			            params.putString("fb_content_id", product.getProductId());
			            params.putString("fb_currency", "MXN");
			    	 	// The logger-side value uses the list price, matching the Firebase value
			    	 	// field.
			    	 	params.putDouble("Value",product.getItems().get(0).getSellers().get(0).getOffer().getListPrice().doubleValue());
		    	  if (addToCart) {
		    		  
		    		  loggerFB.logEvent("fb_mobile_add_to_cart", params);
		    	  } else {
		    		  loggerFB.logEvent("fb_mobile_add_to_wishlist", params);
		    	  }
		      }
		      
		    } catch (Exception e) {
		        e.getLocalizedMessage();
		       
		    }
		
	}
	
	/**
	 * Builds one item bundle per bag entry, at the same index in the items array, so an empty list
	 * sends add_payment_info with no items. delivery and payment become shipping_tier and
	 * payment_type, value is the caller's total unchanged, and coupon is always the empty string.
	 * A null total or list throws and is swallowed. The logger branch only reports fb_success = 1,
	 * with no order details.
	 */
	public void  trackAddPaymentInfo(Boolean firebase,List<BagItem> productos, Double total,String delivery,String payment){
		try {
		      if (firebase) {
		    	  FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
					Parcelable[] parcelables = new Parcelable[productos.size()];
					for(int i = 0 ; i< productos.size();i++){
						Bundle eventsProduct = new Bundle();
						BagItem prod  = productos.get(i);
						eventsProduct.putString("item_id",prod.getId());

						if (prod.getName().contains("Talla")) {
							String talla = prod.getName().split(":")[prod.getName().split(":").length - 1];
							String nombre = prod.getName().replace(" Talla:"+talla, "");
							eventsProduct.putString("item_name",nombre);
						} else {
							eventsProduct.putString("item_name",prod.getName());
						}

						eventsProduct.putString("quantity", "1");
						// Category prefers the category name. The alternate name is tried only
						// when the name is null, so an empty name leaves item_category out.
						if(prod.getCategory() != null){
							if(prod.getCategory().getName() != null) {
								if(!prod.getCategory().getName().isEmpty()){
									eventsProduct.putString("item_category", prod.getCategory().getName());
								}
							} else if (prod.getCategory().getDepartment() != null){
								if(!prod.getCategory().getDepartment().isEmpty()){
									eventsProduct.putString("item_category", prod.getCategory().getDepartment());
								}
							}
						}
						if(prod.getSizes() != null){
							if(prod.getSizes().size() > 0){
								eventsProduct.putString("item_variant",prod.getSizes().get(0));
							}
						}
						// Price comes from the first offer whenever an offers list exists. Unit
						// price is used only when offers is null, so an empty offers list sends no
						// price.
						if(prod.getSellers()!= null){
							if(prod.getSellers().size() > 0) {
								eventsProduct.putDouble("price", prod.getSellers().get(0).getOffer().getPrice().doubleValue());
							}
						} else if (prod.getPrice() != null){
							eventsProduct.putDouble("price", prod.getPrice().doubleValue());
						}
						parcelables[i] = eventsProduct;
					}
					Bundle payment_info = new Bundle();
					payment_info.putString("currency","MXN");
					payment_info.putString("coupon","");
					payment_info.putString("shipping_tier",delivery);
					payment_info.putString("payment_type",payment);
					payment_info.putDouble("value",total);
					payment_info.putString("index", "1");
					payment_info.putBoolean("carrousel",false);
					payment_info.putBoolean("fast_view",false);
					payment_info.putBoolean("pop_up",false);
					payment_info.putParcelableArray("items", parcelables);
					mFirebaseAnalytics.logEvent("add_payment_info", payment_info);
		    	  
		      } else {
		    	  AppEventsLogger loggerFB = AppEventsLogger.newLogger(context);
		    	  
		    	    Bundle params = new Bundle();
			            params.putInt("fb_success", 1);
		    	  loggerFB.logEvent("fb_mobile_add_payment_info", params);
		      }
		      
		    } catch (Exception e) {
		        e.getLocalizedMessage();
		       
		    }
	}
	
	/**
	 * The Firebase side builds items the same way as trackAddPaymentInfo and sends begin_checkout
	 * with the total as value. The logger side reads the first bag entry's id, so an empty list
	 * throws there and the catch drops the event. fb_num_items counts list entries, and
	 * fb_payment_info_available is always 0.
	 */
	public void  trackBeginCheckout(Boolean firebase,List<BagItem> productos, Double total){
		try {
	      if (firebase) {
	    	  FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
				Parcelable[] parcelables = new Parcelable[productos.size()];
				for(int i = 0 ; i< productos.size();i++){
					Bundle eventsProduct = new Bundle();
					BagItem prod  = productos.get(i);
					eventsProduct.putString("item_id",prod.getId());

					// Same size-suffix stripping as in trackSelectItem.
					if (prod.getName().contains("Talla")) {
						String talla = prod.getName().split(":")[prod.getName().split(":").length - 1];
						String nombre = prod.getName().replace(" Talla:"+talla, "");
						eventsProduct.putString("item_name",nombre);
					} else {
						eventsProduct.putString("item_name",prod.getName());
					}
					eventsProduct.putString("quantity", "1");
					if(prod.getCategory() != null){
						if(prod.getCategory().getName() != null) {
							if(!prod.getCategory().getName().isEmpty()){
								eventsProduct.putString("item_category", prod.getCategory().getName());
							}
						} else if (prod.getCategory().getDepartment() != null){
							if(!prod.getCategory().getDepartment().isEmpty()){
								eventsProduct.putString("item_category", prod.getCategory().getDepartment());
							}
						}
					}
					if(prod.getSizes() != null){
						if(prod.getSizes().size() > 0){
							eventsProduct.putString("item_variant",prod.getSizes().get(0));
						}
					}
					if(prod.getSellers()!= null){
						if(prod.getSellers().size() > 0) {
							eventsProduct.putDouble("price", prod.getSellers().get(0).getOffer().getPrice().doubleValue());
						}
					} else if (prod.getPrice() != null){
						eventsProduct.putDouble("price", prod.getPrice().doubleValue());
					}
					parcelables[i] = eventsProduct;
				}
				Bundle params_begin = new Bundle();
				params_begin.putString("currency","MXN");
				params_begin.putString("coupon","");
				params_begin.putDouble("value",total);
				params_begin.putString("index", "1");
				params_begin.putBoolean("carrousel",false);
				params_begin.putBoolean("fast_view",false);
				params_begin.putBoolean("pop_up",false);
				params_begin.putParcelableArray("items", parcelables);
				mFirebaseAnalytics.logEvent("begin_checkout",params_begin);
	    	  
	      } else {
	    	  AppEventsLogger loggerFB = AppEventsLogger.newLogger(context);
	    	  
	    	    Bundle params = new Bundle();
		    	 	params.putString("fb_content_type", "Checkout");
		            params.putString("fb_content_id", productos.get(0).getId());
		            params.putString("fb_currency", "MXN");
		            params.putInt("fb_num_items",productos.size());
		            params.putInt("fb_payment_info_available", 0);
	    	  loggerFB.logEvent("fb_mobile_initiated_checkout", params);
	      }
	      
	    } catch (Exception e) {
	        e.getLocalizedMessage();
	       
	    }
	}
	
	/**
	 * orderForm is used as both orderFormId and transaction_id. Before the purchase event is sent,
	 * the bag is also passed to PurchaseTracker as PurchaseEntry objects. That step has its own
	 * empty catch, so an exception there never stops the purchase event. The logger branch sends a
	 * purchase amount built from total in MXN, guarded by CrashShield.
	 */
	public void  trackPurchase(Boolean firebase,List<BagItem> productos, Double total,Double shipping, String orderForm){
		try {
	      if (firebase) {
	    	  FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
				Parcelable[] parcelables = new Parcelable[productos.size()];
				for(int i = 0 ; i< productos.size();i++){
					Bundle eventsProduct = new Bundle();
					BagItem prod  = productos.get(i);
					eventsProduct.putString("item_id",prod.getId());

					if (prod.getName().contains("Talla")) {
						String talla = prod.getName().split(":")[prod.getName().split(":").length - 1];
						String nombre = prod.getName().replace(" Talla:"+talla, "");
						eventsProduct.putString("item_name",nombre);
					} else {
						eventsProduct.putString("item_name",prod.getName());
					}

					eventsProduct.putString("quantity", "1");
					if(prod.getCategory() != null){
						if(prod.getCategory().getName() != null) {
							if(!prod.getCategory().getName().isEmpty()){
								eventsProduct.putString("item_category", prod.getCategory().getName());
							}
						} else if (prod.getCategory().getDepartment() != null){
							if(!prod.getCategory().getDepartment().isEmpty()){
								eventsProduct.putString("item_category", prod.getCategory().getDepartment());
							}
						}
					}
					if(prod.getSizes() != null){
						if(prod.getSizes().size() > 0){
							eventsProduct.putString("item_variant",prod.getSizes().get(0));
						}
					}

						if(prod.getSellers()!= null){
						if(prod.getSellers().size() > 0) {
							eventsProduct.putDouble("price", prod.getSellers().get(0).getOffer().getPrice().doubleValue());
						}
					} else if (prod.getPrice() != null){
						eventsProduct.putDouble("price", prod.getPrice().doubleValue());
					}
					parcelables[i] = eventsProduct;
				}
				Bundle params_pin = new Bundle();

				try {
					ArrayList<PurchaseEntry> productosInfoArr = new ArrayList<PurchaseEntry>();
					// Entries are created in bag order, one per BagItem, each built with the same
					// constant as first argument.
					for (int i = 0; productos.size() > i; i++) {
						BagItem prod = productos.get(i);
						PurchaseEntry item = new PurchaseEntry(5,prod);
						productosInfoArr.add(item);
					}

					PurchaseTracker.getInstance().trackOrder(orderForm, productosInfoArr);
					productosInfoArr.toString();

				} catch (Exception e){

				}

				// tax is 16 percent of total, sent as a string: a total of 1000.0 gives "160.0".
				String tax = String.valueOf(total * 0.16);

				params_pin.putString("currency","MXN");
				params_pin.putString("coupon","");
				params_pin.putDouble("shipping",shipping);
				params_pin.putDouble("value",total);
				params_pin.putString("tax",tax);
				params_pin.putString("orderFormId",orderForm);
				params_pin.putString("transaction_id",orderForm);
				params_pin.putParcelableArray("items", parcelables);
				mFirebaseAnalytics.logEvent("purchase", params_pin);
	    	  
	      } else {
	    	  AppEventsLogger loggerFB = AppEventsLogger.newLogger(context);
	    	  
	    	  Bundle params = new Bundle();
	    		    params.putInt("fb_success", 1);
	    	  // new BigDecimal(double) keeps the exact binary value of total, so 0.1 becomes a
	    	  // long decimal expansion rather than 0.1. A null total throws here and is caught
	    	  // below.
	    	  BigDecimal amount = new BigDecimal(total.doubleValue());
	    	  Currency currency = Currency.getInstance("MXN");
	    	  // logging is skipped while the logger or its class is flagged as crashing
	    	  if (CrashShieldHandler.isObjectCrashing(loggerFB)) {
	    		  return;
	    	  }
	    	  // Throwables inside logPurchase are reported against the AppEventsLogger class, and
	    	  // those around it against the logger instance. Both are absorbed, so the caller
	    	  // never sees them.
	    	  try {
	    		  if (CrashShieldHandler.isObjectCrashing(AppEventsLogger.class)) {
	    			  return;
	    		  }
	    		  try {
	    			  loggerFB.logPurchase(amount, currency, params);
	    		  } catch (Throwable t) {
	    			  CrashShieldHandler.handleThrowable(t, AppEventsLogger.class);
	    		  }
	    	  } catch (Throwable t) {
	    		  CrashShieldHandler.handleThrowable(t, loggerFB);
	    	  }
	    	  
	      }
	      
	    } catch (Exception e) {
	        e.getLocalizedMessage();
	       
	    }
	}
	
	/**
	 * There is no try block here: a null isTypeAhead or results throws on unboxing and reaches the
	 * caller. results is sent as a double, so 12 hits arrive as 12.0.
	 */
	public void  trackViewSearchResults(String term, Boolean isTypeAhead,Double results){

	    	  FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
	    	  	Bundle params = new Bundle();
			    
	    		  params.putString("search_term",term);
	    		  params.putBoolean("type_ahead", isTypeAhead);
	    		  params.putDouble("search_results", results);
	  	          mFirebaseAnalytics.logEvent("view_search_results", params);
	}
	/**
	 * store must be non-null; its state, name and id go into search_store_click as given.
	 */
	public void  trackSearchStoreClick(StoreData store){
	    	  FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
	    	  	Bundle params = new Bundle();
			    	params.putString("state",store.getState());
			    	params.putString("store_name",store.getName());
					params.putString("store_id",store.getId());
	  	         mFirebaseAnalytics.logEvent("search_store_click", params);
	    	  
	      
	    
	}

	/**
	 * Unlike the other product events, item_name keeps any size suffix, and the fields plus
	 * attributeName sit flat in the event bundle. Missing categories, sizes or offers throw
	 * straight to the caller, since nothing catches them. A null carrousel throws on unboxing.
	 */
	public void trackSelectAttribute(ProductModel product, String attributeName, Boolean carrousel) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		Bundle eventsProduct = new Bundle();
		eventsProduct.putString("item_id",product.getProductId());
		eventsProduct.putString("item_name",product.getProductName());
		eventsProduct.putString("item_category",product.getCategories().get(0));
		eventsProduct.putString("item_variant",product.getItems().get(0).getSizes().get(0));
		eventsProduct.putString("item_brand",product.getBrand());
		eventsProduct.putDouble("price",product.getItems().get(0).getSellers().get(0).getOffer().getPrice().doubleValue());
		eventsProduct.putString("index", "1");
		eventsProduct.putString("name_attribute",attributeName);
		eventsProduct.putBoolean("carrousel",carrousel);
		eventsProduct.putBoolean("fast_view",false);
		eventsProduct.putBoolean("pop_up",false);
		mFirebaseAnalytics.logEvent("select_attribute",eventsProduct);
	}

	/**
	 * All four values are copied into select_content as given, nulls included.
	 */
	public void trackSelectContent(String group, String name, String type, String id) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		Bundle eventsProduct = new Bundle();
		eventsProduct.putString("content_group",group);
		eventsProduct.putString("content_name",name);
		eventsProduct.putString("content_type",type);
		eventsProduct.putString("content_id",id);
		mFirebaseAnalytics.logEvent("select_content",eventsProduct);
	}

	/**
	 * The screen name is the only event parameter; logged goes to the user property, not into the
	 * event.
	 */
	public void trackScreenView(String nombre, String logged) {

		   FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
	    	  	Bundle params = new Bundle();
		    	params.putString("screen_name",nombre);
	  	         mFirebaseAnalytics.logEvent("screen_view", params);
	  	         // stores the login state as the "login_status" user property
	  	         mFirebaseAnalytics.setUserProperty("login_status", logged);

		
	}

	public void trackSocialClick(String social) {

		   FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
	    	  	Bundle params = new Bundle();
		    	params.putString("method",social);
	  	         mFirebaseAnalytics.logEvent("social_media_click", params);
	}

	/**
	 * login picks both the flag key (login_successful or signup_successful) and the standard LOGIN
	 * or SIGN_UP event. The Firebase side reads the GUID from the SessionManager's current user
	 * and stores the manager in session, so it must run after a user is set. A null user or email
	 * throws to the caller, because nothing is caught.
	 */
	public void trackRegister(Boolean firebase, String email,Boolean login) {

			  if(firebase){
		    	  FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
						byte[] emailBits = email.getBytes();
						// NO_WRAP leaves out line breaks, so the whole email becomes one unbroken
						// Base64 string, which decodes back to the email.
						String emailEncrypted = Base64.encodeToString(emailBits, Base64.NO_WRAP);


						session = SessionManager.getInstance();

						Bundle eventsProduct = new Bundle();
						if(login){
							eventsProduct.putString("login_successful","login_successful");
						} else {
							eventsProduct.putString("signup_successful","signup_successful");
						}
						eventsProduct.putString("email_encrypted",emailEncrypted);
						eventsProduct.putString("method","email");
						eventsProduct.putString("guid",session.user.getGuid());

						Bundle params = new Bundle();
						params.putParcelableArray("items", new Parcelable[]{eventsProduct});
						if(login){
							mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN,eventsProduct);
						} else {
							mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP,eventsProduct);
						}

				} else {
					AppEventsLogger loggerFB = AppEventsLogger.newLogger(context);

					 Bundle params = new Bundle();
					 	params.putString("fb_user_session_start","success");
						// On login, a "Session start" event with null parameters is logged first,
						// guarded by CrashShield. The registration event after it is sent for both
						// login and sign-up and has no guard.
						if(login && !CrashShieldHandler.isObjectCrashing(loggerFB)){
							try {
								loggerFB.logEvent("Session start", null);
							} catch (Throwable t) {
								CrashShieldHandler.handleThrowable(t, loggerFB);
							}
						}
			            loggerFB.logEvent("fb_mobile_complete_registration", params);
				}

	}

	/**
	 * Failed logins go out under the same LOGIN event as successful ones, told apart by the
	 * login_unsuccessful key and the error message.
	 */
	public void trackUnsuccessfulLogin(String email,String message) {

			FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
			byte[] emailBits = email.getBytes();
			String emailEncrypted = Base64.encodeToString(emailBits, Base64.NO_WRAP);
			Bundle eventsProduct = new Bundle();
			eventsProduct.putString("login_unsuccessful","login_unsuccessful");
			eventsProduct.putString("error",message);
			eventsProduct.putString("email_encrypted",emailEncrypted);
			eventsProduct.putString("method","email");

			Bundle params = new Bundle();
			params.putParcelableArray("items", new Parcelable[]{eventsProduct});

			mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN,eventsProduct);

	}

	/**
	 * true sends the Firebase event "Invitado". false goes only to the logger, which first records
	 * guest_session (skipped while CrashShield lists the logger) and then "Invitado" with
	 * fb_invitado, unguarded.
	 */
	public void trackGuest(Boolean isGuest) {
		if(isGuest){
			FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
			Bundle eventsProduct = new Bundle();
			eventsProduct.putString("guest_session","success");
			mFirebaseAnalytics.logEvent("Invitado",eventsProduct);
		} else {
			AppEventsLogger loggerFB = AppEventsLogger.newLogger(context);

	    	  Bundle params = new Bundle();
		    	 	params.putString("fb_invitado","success");
	            if (!CrashShieldHandler.isObjectCrashing(loggerFB)) {
	            	try {
	            		loggerFB.logEvent("guest_session", null);
	            	} catch (Throwable t) {
	            		CrashShieldHandler.handleThrowable(t, loggerFB);
	            	}
	            }
	            loggerFB.logEvent("Invitado", params);
		}

	}

	public void trackPayFailure(String error) {
			FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
			Bundle eventsProduct = new Bundle();
			eventsProduct.putString("payment_failue_reason",error);
			mFirebaseAnalytics.logEvent("payment_failed",eventsProduct);

	}

	/**
	 * Builds one item bundle per banner item, then a banner-level bundle with the banner's id and
	 * component type and the first item's category, variant and price; index is also set to the
	 * banner id. Nothing is caught: an empty item list, or any product without categories or
	 * offers, throws to the caller.
	 */
	public void trackPromoEvent(HomeBanner banner) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		ArrayList<Parcelable> parcelables = new ArrayList<>();
		banner.getItems().forEach(
				item -> {
					Bundle data = new Bundle();
					data.putString("item_id",item.getProduct().getProductId());
					// The name is cut at " Talla:" plus the last size in the list, so a title of
					// "Camisa Talla:XL" with sizes [S, XL] becomes "Camisa". This reads the size
					// list only when there is one; a product without sizes keeps its whole name.
					List sizes = item.getProduct().getItems().get(0).getSizes();
					data.putString("item_name",sizes == null || sizes.isEmpty() ? item.getProduct().getProductName() : item.getProduct().getProductName().replace(" Talla:"+sizes.get(sizes.size()-1),""));
					// Item category is upper-cased here, but the banner-level category below is
					// sent as is.
					data.putString("item_category",item.getProduct().getCategories().get(0).toUpperCase());
					if(item.getProduct().getItems().get(0).getSizes() != null && !item.getProduct().getItems().get(0).getSizes().isEmpty()) data.putString("item_variant",item.getProduct().getItems().get(0).getSizes().get(0));
					// Brand is the fixed string CK for every item and for the banner.
					data.putString("item_brand","ck".toUpperCase());
					data.putDouble("price",item.getProduct().getItems().get(0).getSellers().get(0).getOffer().getPrice().doubleValue());
					parcelables.add(data);
				});

		Bundle data = new Bundle();
		data.putString("item_id", banner.getId());
		data.putString("item_name", banner.getComponentType());
		data.putString("item_category",banner.getItems().get(0).getProduct().getCategories().get(0));
		if(banner.getItems().get(0).getProduct().getItems().get(0).getSizes() != null && !banner.getItems().get(0).getProduct().getItems().get(0).getSizes().isEmpty()) data.putString("item_variant",banner.getItems().get(0).getProduct().getItems().get(0).getSizes().get(0));
		data.putString("item_brand", "ck".toUpperCase());
		data.putDouble("price",banner.getItems().get(0).getProduct().getItems().get(0).getSellers().get(0).getOffer().getPrice().doubleValue());
		data.putString("index", banner.getId());
		data.putString("event","view_carrousel");
		data.putParcelableArrayList("items",parcelables);
		mFirebaseAnalytics.logEvent("view_promotion",data);
	}

	/**
	 * outbound is always true, whatever url is passed.
	 */
	public void trackBtn(String text , String url){
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		Bundle eventsProduct = new Bundle();
		eventsProduct.putString("button_name",text);
		eventsProduct.putString("link_url",url);
		eventsProduct.putBoolean("outbound",true);
		mFirebaseAnalytics.logEvent("button_click",eventsProduct);
	}

	public void trackScndMenu(String title, String name,String category) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		Bundle eventsProduct = new Bundle();
		eventsProduct.putString("menu",title);
		eventsProduct.putString("secondary_menu",name);
		eventsProduct.putString("category",category);
		mFirebaseAnalytics.logEvent("menu_secondary_click",eventsProduct);
	}

	/**
	 * startNoob is sent as form_id and startFill as form_name.
	 */
	public void trackForm(String startNoob, String startFill, String destination) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		Bundle eventsProduct = new Bundle();
		eventsProduct.putString("form_id",startNoob);
		eventsProduct.putString("form_name",startFill);
		eventsProduct.putString("form_destination",destination);
		mFirebaseAnalytics.logEvent("form_start",eventsProduct);
	}
	/**
	 * Same fields as trackForm plus the submit button text, sent under form_submit.
	 */
	public void trackFormSubmit(String startNoob, String startFill, String destination,String submit) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		Bundle eventsProduct = new Bundle();
		eventsProduct.putString("form_id",startNoob);
		eventsProduct.putString("form_name",startFill);
		eventsProduct.putString("form_destination",destination);
		eventsProduct.putString("form_submit_text",submit);
		mFirebaseAnalytics.logEvent("form_submit",eventsProduct);
	}

	public void trackError(String message, String location) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		Bundle eventsProduct = new Bundle();
		eventsProduct.putString("error_mesage_text",message);
		eventsProduct.putString("error_mesage_location",location);
		mFirebaseAnalytics.logEvent("error_mesage",eventsProduct);
	}

	public void trackCheckOutProgress(String step, String option) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		Bundle eventsProduct = new Bundle();
		eventsProduct.putString("checkout_step",step);
		eventsProduct.putString("checkout_option",option);
		mFirebaseAnalytics.logEvent("checkout_progress",eventsProduct);
	}


	/**
	 * add_shipping_info, sent when the checkout's shipping step shows the bag (ShippingDetailFragment
	 * reports it through ResponseHandler kind 11, once per flag). The items are built as in
	 * trackBeginCheckout; the logger side only counts the step.
	 */
	public void trackShippingInfo(Boolean firebase, List<BagItem> productos, Double total) {
		try {
			if (firebase) {
				Parcelable[] parcelables = new Parcelable[productos.size()];
				for (int i = 0; i < productos.size(); i++) {
					BagItem prod = productos.get(i);
					Bundle eventsProduct = new Bundle();
					eventsProduct.putString("item_id", prod.getId());
					eventsProduct.putString("item_name", cleanProductName(prod.getName()));
					eventsProduct.putString("quantity", "1");
					if (prod.getCategory() != null && prod.getCategory().getName() != null && !prod.getCategory().getName().isEmpty()) {
						eventsProduct.putString("item_category", prod.getCategory().getName());
					}
					if (prod.getSizes() != null && prod.getSizes().size() > 0) {
						eventsProduct.putString("item_variant", prod.getSizes().get(0));
					}
					if (prod.getSellers() != null && prod.getSellers().size() > 0) {
						eventsProduct.putDouble("price", prod.getSellers().get(0).getOffer().getPrice().doubleValue());
					} else if (prod.getPrice() != null) {
						eventsProduct.putDouble("price", prod.getPrice().doubleValue());
					}
					parcelables[i] = eventsProduct;
				}
				Bundle params = new Bundle();
				params.putString("currency", "MXN");
				params.putString("coupon", "");
				params.putDouble("value", total);
				params.putParcelableArray("items", parcelables);
				FirebaseAnalytics.getInstance(context).logEvent("add_shipping_info", params);
			} else {
				Bundle params = new Bundle();
				params.putInt("fb_num_items", productos.size());
				AppEventsLogger.newLogger(context).logEvent("fb_mobile_add_shipping_info", params);
			}
		} catch (Exception e) {
			e.getLocalizedMessage();
		}
	}

	/**
	 * A custom event with its attributes as text parameters, such as the push service's
	 * "push:click" with the push's sid and origin. Firebase takes only letters, digits and
	 * underscores in names, so the others become underscores ("push_click"). listener, if any,
	 * hears that the event was handed over (null: no error).
	 */
	public void track(String name, java.util.Map<String, String> attributes, ChatListenerHandler listener) {
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
		Bundle params = new Bundle();
		if (attributes != null) {
			for (java.util.Map.Entry<String, String> attribute : attributes.entrySet()) {
				params.putString(attribute.getKey().replaceAll("[^A-Za-z0-9_]", "_"), attribute.getValue());
			}
		}
		mFirebaseAnalytics.logEvent(name.replaceAll("[^A-Za-z0-9_]", "_"), params);
		if (listener != null) {
			listener.onCompleted(null);
		}
	}

	/**
	 * Static form of the size-suffix stripping the track methods do inline: "Pantalón Talla:32"
	 * returns "Pantalón". Input without Talla is returned untouched, and a null input throws.
	 */
	public static String cleanProductName(String input) {
		String talla = "Talla:";
		if(input.contains("Talla")) {
			String words[] = input.split(":");
			if(words.length > 0) {
				input = input.replace(" "+talla+words[words.length-1],"");
			}
		}
		return input;
	}
}
