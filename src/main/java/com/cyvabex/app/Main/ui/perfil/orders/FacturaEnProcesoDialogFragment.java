/*
 * Shows a centred, full-screen notice that an invoice for an order is being processed. onCreate
 * reads orderId from the arguments and resolves an OnProcessDismissListener from the parent
 * fragment or activity. onCreateView checks each required child view before building the binding.
 * onViewCreated writes the description with the order number highlighted and wires the close and
 * accept controls, and onDismiss notifies the listener on every dismissal.
 */
package com.cyvabex.app.Main.ui.perfil.orders;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.cyvabex.ck.R;

import unnamed.RootViewBinding;
import unnamed.ErrorHelper;
import unnamed.FacturaProcesoClickListener;
import unnamed.ViewFinder;

public class FacturaEnProcesoDialogFragment extends DialogFragment {
	
	/**
	 * Non-null only between onCreateView and onDestroyView. Its first, second and third fields
	 * hold the accept button, the close image and the description text.
	 */
	public RootViewBinding               binding;
	/**
	 * Stays empty if the arguments lack this key; it is used to format and highlight the
	 * description.
	 */
	public String                           orderId = "";
	/**
	 * The caller may set this before onCreate; otherwise it is resolved there, trying the parent
	 * fragment before the activity.
	 */
	public OnProcessDismissListener         listener;

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// Applied in onCreate because setStyle must run before the dialog is created.
		setStyle( DialogFragment.STYLE_NO_TITLE, R.style.FacturaProcesoDialogTheme );

		if ( getArguments() != null && getArguments().getString( "orderId" ) != null ) {
			orderId = getArguments().getString( "orderId" );
		}
		
		if ( listener == null && getParentFragment() instanceof OnProcessDismissListener ) {
			listener = ( OnProcessDismissListener ) getParentFragment();
		}
		if ( listener == null && getActivity() instanceof OnProcessDismissListener ) {
			listener = ( OnProcessDismissListener ) getActivity();
		}
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		View view = inflater.inflate( R.layout.dialog_factura_en_proceso, container, false );
		// id tracks the view being checked, so a failed lookup leaves the missing view's ID for
		// the error message below.
		int id = R.id.btnAceptarFacturaProceso;
		Button btnAceptar = ( Button ) ViewFinder.findChildViewById( view, R.id.btnAceptarFacturaProceso );
		if ( btnAceptar != null ) {
			id = R.id.clFacturaProceso;
			// This layout, the icon and the second description and title views are only checked
			// for presence and are not kept in the binding.
			if ( ViewFinder.findChildViewById( view, R.id.clFacturaProceso ) != null ) {
				id = R.id.ivCloseFacturaProceso;
				ImageView ivClose = ( ImageView ) ViewFinder.findChildViewById( view, R.id.ivCloseFacturaProceso );
				if ( ivClose != null ) {
					id = R.id.ivIconFacturaProceso;
					if ( ViewFinder.findChildViewById( view, R.id.ivIconFacturaProceso ) != null ) {
						id = R.id.txtFacturaProcesoDescription;
						TextView txtDescription = ( TextView ) ViewFinder.findChildViewById( view, R.id.txtFacturaProcesoDescription );
						if ( txtDescription != null ) {
							id = R.id.txtFacturaProcesoDescription2;
							if ( ViewFinder.findChildViewById( view, R.id.txtFacturaProcesoDescription2 ) != null ) {
								id = R.id.txtFacturaProcesoTitle;
								if ( ViewFinder.findChildViewById( view, R.id.txtFacturaProcesoTitle ) != null ) {
									ConstraintLayout root = ( ConstraintLayout ) view;
									binding = new RootViewBinding( root, btnAceptar, ivClose, txtDescription, 18 );
									return root;
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a required child view is missing from the layout
		ErrorHelper.fail( "Missing required view with ID: ".concat( view.getResources().getResourceName( id ) ) );
		// The dialog gets no content view when the layout check fails.
		return null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}
	
	@Override
	public void onDismiss( @NonNull DialogInterface dialog ) {
		super.onDismiss( dialog );
		if ( listener != null ) {
			listener.onProcessDismissed();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if ( dialog != null && dialog.getWindow() != null ) {
			dialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
			dialog.getWindow().setGravity( Gravity.CENTER );
		}
	}
	
	@Override
	public void onViewCreated( View view, Bundle savedInstanceState ) {
		super.onViewCreated( view, savedInstanceState );
		
		TextView tv             = ( TextView ) binding.third;
		// The highlight is found by searching the formatted text for "#" plus the id. For example,
		// with orderId 123, if "#123" starts at index 10, the span covers 10 to 14. If the text
		// does not contain it, indexOf returns -1 and the description stays unstyled.
		String   highlightText  = "#" + orderId;
		String   fullText       = getString( R.string.txt_factura_proceso_modal_description, orderId );
		SpannableString spannable = new SpannableString( fullText );
		int          start      = fullText.indexOf( highlightText );

		if ( start >= 0 ) {
			int end = start + highlightText.length();
			// The color and bold spans share the same range and are exclusive at both ends, so
			// text inserted at the edges would not inherit them.
			spannable.setSpan( new ForegroundColorSpan( getResources().getColor( R.color.factura_proceso_pedido, null ) ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
			spannable.setSpan( new StyleSpan( Typeface.BOLD ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
		}
		tv.setText( spannable );
		
		( ( ImageView ) binding.second ).setOnClickListener( new FacturaProcesoClickListener(this, 0) );

		( ( Button ) binding.first ).setOnClickListener( new FacturaProcesoClickListener(this, 1) );
	}
	
	public interface OnProcessDismissListener {
		void onProcessDismissed();
	}
}
