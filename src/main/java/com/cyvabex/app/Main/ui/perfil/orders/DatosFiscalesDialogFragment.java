/*
 * Collects a customer's tax data for an invoice in a full-screen dialog anchored to the bottom.
 * onCreate reads orderFormId and orderId from the arguments and resolves an OnInvoiceListener.
 * onCreateView builds the binding only after checking each required child view. onViewCreated
 * hands the included form to a DatosFiscalesPresenter, sets up its fields and, when an orderFormId
 * is present, requests the SAT catalogs. The callbacks chain the requests: the SAT catalog
 * response fills two dropdowns and then requests the state catalog, while a "facturarCompra"
 * response closes the dialog and notifies the listener.
 */
package com.cyvabex.app.Main.ui.perfil.orders;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvabex.ck.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCallUtil;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.ButtonClickListener;
import unnamed.CatalogItemClickListener;
import unnamed.CatalogoEstadosResponse;
import unnamed.CfdiResponse;
import unnamed.DatosFiscalesPresenter;
import unnamed.DialogDatosFiscalesBinding;
import unnamed.EditTextUtils;
import unnamed.ErrorHelper;
import unnamed.FiscalDataDialogClickListener;
import unnamed.IncDatosFiscalesBinding;
import unnamed.InputFilterUtils;
import unnamed.SessionManager;
import unnamed.TextWatcherAdapter;
import unnamed.ToastHelper;
import unnamed.ViewFinder;
import unnamed.VtexStoreService;

public class DatosFiscalesDialogFragment extends DialogFragment implements ApiCallback {

	/**
	 * Non-null only between onCreateView and onDestroyView. The network callbacks and setLoading
	 * check it because responses can arrive after the view is gone.
	 */
	public DialogDatosFiscalesBinding             binding;
	/**
	 * Created in onViewCreated; it holds the form binding and the option lists that the network
	 * callbacks refill.
	 */
	public DatosFiscalesPresenter     presenter;
	/**
	 * Stays empty when the arguments lack this key, and an empty value skips the catalog request
	 * in onViewCreated.
	 */
	public String                     orderFormId = "";
	public String                     orderId     = "";
	/**
	 * The caller may set this before onCreate; otherwise it is resolved there. If it stays null, a
	 * finished invoice only closes the dialog.
	 */
	public OnInvoiceListener          listener;



	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// setStyle has to run before the dialog is created, which is why it is called in onCreate
		// and not later.
		setStyle( DialogFragment.STYLE_NO_TITLE, R.style.DatosFiscalesDialogTheme );

		if ( getArguments() != null && getArguments().getString( "orderFormId" ) != null ) {
			orderFormId = getArguments().getString( "orderFormId" );
		}
		if ( getArguments() != null && getArguments().getString( "orderId" ) != null ) {
			orderId = getArguments().getString( "orderId" );
		}
		// The parent fragment is tried before the activity, so a parent that implements the
		// interface takes precedence.
		if ( listener == null && getParentFragment() instanceof OnInvoiceListener ) {
			listener = ( OnInvoiceListener ) getParentFragment();
		}
		if ( listener == null && getActivity() instanceof OnInvoiceListener ) {
			listener = ( OnInvoiceListener ) getActivity();
		}
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		View view = inflater.inflate( R.layout.dialog_datos_fiscales, container, false );
		// id always holds the view currently being checked, so a failed lookup leaves the matching
		// ID for the error message below. For example, if ivClose is missing, control falls
		// through with id equal to R.id.ivCloseDatosFiscales.
		int id = R.id.btnGuardarDatosFiscales;
		Button btnGuardar = ( Button ) ViewFinder.findChildViewById( view, R.id.btnGuardarDatosFiscales );
		if ( btnGuardar != null ) {
			id = R.id.guidelineTopeHoja;
			// The guideline is only checked for presence and is not kept in the binding.
			if ( ViewFinder.findChildViewById( view, R.id.guidelineTopeHoja ) != null ) {
				id = R.id.incDatosFiscales;
				View incView = ViewFinder.findChildViewById( view, R.id.incDatosFiscales );
				if ( incView != null ) {
					IncDatosFiscalesBinding incDatos = IncDatosFiscalesBinding.bind( incView );
					id = R.id.ivCloseDatosFiscales;
					ImageView ivClose = ( ImageView ) ViewFinder.findChildViewById( view, R.id.ivCloseDatosFiscales );
					if ( ivClose != null ) {
						id = R.id.nsvDatosFiscales;
						NestedScrollView nsvDatos = ( NestedScrollView ) ViewFinder.findChildViewById( view, R.id.nsvDatosFiscales );
						if ( nsvDatos != null ) {
							id = R.id.progress;
							ProgressBar progress = ( ProgressBar ) ViewFinder.findChildViewById( view, R.id.progress );
							if ( progress != null ) {
								id = R.id.txtDatosFiscalesSubtitle;
								TextView txtSubtitle = ( TextView ) ViewFinder.findChildViewById( view, R.id.txtDatosFiscalesSubtitle );
								if ( txtSubtitle != null ) {
									id = R.id.txtDatosFiscalesTitle;
									TextView txtTitle = ( TextView ) ViewFinder.findChildViewById( view, R.id.txtDatosFiscalesTitle );
									if ( txtTitle != null ) {
										ConstraintLayout root = ( ConstraintLayout ) view;
										binding = new DialogDatosFiscalesBinding( root, btnGuardar, incDatos, ivClose, nsvDatos, progress,
												txtSubtitle, txtTitle, 5 );
										return root;
									}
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
		// Clearing the binding lets late network callbacks detect the destroyed view and return
		// early.
		binding = null;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if ( dialog != null && dialog.getWindow() != null ) {
			// The window is sized in onStart, once the dialog exists, so that it fills the screen.
			// Adjust-resize shrinks the window when the keyboard opens, keeping the form
			// reachable.
			dialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
			dialog.getWindow().setGravity( Gravity.BOTTOM );
			dialog.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
		}
	}

	@Override
	public void onViewCreated( View view, Bundle savedInstanceState ) {
		super.onViewCreated( view, savedInstanceState );

		// Must come first, because all of the field setup below goes through the presenter's
		// binding of the included form.
		presenter = new DatosFiscalesPresenter( ( IncDatosFiscalesBinding ) binding.incDatos, requireContext() );

		DatosFiscalesPresenter presenter = this.presenter;
		IncDatosFiscalesBinding presenterBinding = presenter.binding;
		// Length caps per field: for example, 13 characters for the RFC, 5 for the postal code and
		// 10 for each phone number.
		presenterBinding.editNombre.setFilters(InputFilterUtils.maxLength(100));
		presenterBinding.editRfc.setFilters(InputFilterUtils.maxLength(13));
		presenterBinding.editCodigoPostal.setFilters(InputFilterUtils.maxLength(5));
		presenterBinding.editEmail.setFilters(InputFilterUtils.maxLength(100));
		presenterBinding.editNumeroExterior.setFilters(InputFilterUtils.maxLength(100));
		presenterBinding.editTelefono.setFilters(InputFilterUtils.maxLength(10));
		presenterBinding.editCelular.setFilters(InputFilterUtils.maxLength(10));
		presenterBinding.editColonia.setFilters(InputFilterUtils.maxLength(100));
		presenterBinding.editCiudad.setFilters(InputFilterUtils.maxLength(100));
		presenterBinding.editCalle.setFilters(InputFilterUtils.maxLength(100));
		presenterBinding.textPais.setText("México");
		// Input type 0 keeps the keyboard from opening, so these three fields change only through
		// their dropdown lists.
		presenterBinding.dropdownUsoCfdi.setInputType(0);
		presenterBinding.dropdownRegimenFiscal.setInputType(0);
		presenterBinding.dropdownEstado.setInputType(0);
		ArrayList<EditText> editTextList = new ArrayList<>();
		editTextList.add(presenterBinding.editNombre);
		editTextList.add(presenterBinding.editRfc);
		editTextList.add(presenterBinding.editEmail);
		editTextList.add(presenterBinding.editCodigoPostal);
		editTextList.add(presenterBinding.editNumeroExterior);
		editTextList.add(presenterBinding.editTelefono);
		editTextList.add(presenterBinding.editCelular);
		editTextList.add(presenterBinding.editColonia);
		editTextList.add(presenterBinding.editCiudad);
		editTextList.add(presenterBinding.editCalle);
		// Each text field gets its own watcher, built from the presenter and that field.
		Iterator<EditText> iterator = editTextList.iterator();
		while (iterator.hasNext()) {
			EditText editText = iterator.next();
			editText.addTextChangedListener(new TextWatcherAdapter(presenter, editText));
		}
		presenterBinding.dropdownUsoCfdi.setOnItemClickListener(new CatalogItemClickListener( presenter, 0));
		presenterBinding.dropdownRegimenFiscal.setOnItemClickListener(new CatalogItemClickListener( presenter, 1));
		presenterBinding.dropdownEstado.setOnItemClickListener(new CatalogItemClickListener( presenter, 2));
		presenter.setupDropdown(presenterBinding.dropdownUsoCfdi);
		presenter.setupDropdown(presenterBinding.dropdownRegimenFiscal);
		presenter.setupDropdown(presenterBinding.dropdownEstado);
		presenterBinding.layoutAviso.setVisibility(View.VISIBLE);
		presenterBinding.btnLimpiar.setOnClickListener(new ButtonClickListener(presenter, 0));
		presenterBinding.btnBuscarCodigoPostal.setOnClickListener(new ButtonClickListener(presenter, 1));

		// mode is set before refresh so that the refresh runs with mode 1.
		presenter.mode = 1;
		presenter.refresh();
		
		( ( TextView ) binding.txtTitle ).setVisibility( View.GONE );
		( ( TextView ) binding.txtSubtitle ).setVisibility( View.GONE );
		
		ViewGroup.MarginLayoutParams incParams = ( ViewGroup.MarginLayoutParams ) ( ( IncDatosFiscalesBinding ) binding.incDatos ).root.getLayoutParams();
		// Converts 20 dp to pixels using the screen density and applies it as a negative top
		// margin. For example, a density of 3.0 gives -60 px, which pulls the form upward.
		incParams.topMargin = -Math.round( getResources().getDisplayMetrics().density * 20.0f );
		( ( IncDatosFiscalesBinding ) binding.incDatos ).root.setLayoutParams( incParams );
		
		SessionManager.getInstance();
		if ( SessionManager.getInstance().user != null ) {
			DatosFiscalesPresenter presenter2 = this.presenter;
			String                 rfc             = SessionManager.getInstance().user.getDocumentId();
			TextInputEditText      editCorreo      = presenter2.binding.editRfc;
			// The RFC field is filled with the user's document id only when EditTextUtils.hasText
			// reports it empty, so typed text is kept. A null or empty id leaves the field
			// unchanged.
			if ( rfc != null && !rfc.isEmpty() && editCorreo.getText() != null && !EditTextUtils.hasText( editCorreo ) ) {
				editCorreo.setText(rfc);
			}
		}
		
		( ( ImageView ) binding.ivClose ).setOnClickListener( new FiscalDataDialogClickListener(this, 0) );
		
		( ( Button ) binding.btnGuardar ).setOnClickListener( new FiscalDataDialogClickListener(this, 1) );
		
		// Without an orderFormId no catalog is requested, and loading is never turned on.
		if ( orderFormId != null && !orderFormId.isEmpty() ) {
			// Loading is switched on before the request; the catalog success path, error and
			// failure each switch it off.
			setLoading( true );
			final ApiCall< CfdiResponse >   call;
			final VtexStoreService service = ( VtexStoreService ) AppConfig.getInstance().service;
			call = service.getSatCatalogs( SessionManager.getInstance().apiKey, SessionManager.getInstance().token, "cyvabex",orderFormId);
			getContext();
			// The tag "getCatalogosSat" is what success switches on to route this response; the
			// fragment itself is the callback.
			ApiCallUtil.enqueue( call, "mainAPI", "getCatalogosSat", this );
			
		}
	}

	@Override
	public void success( @NonNull String product, @NonNull String tag, @NonNull Object success ) {
		// The view may have been destroyed while a request was in flight, in which case the
		// response is ignored.
		if ( binding == null ) {
			return;
		}
		// Every branch treats the result as a retrofit Response whose body may be null, and each
		// branch checks for that.
		Response<?> response2 = ( Response<?> ) success;
		switch ( tag ) {
			case "getCatalogosSat":
				setLoading( false );
				CfdiResponse cfdiResponse = ( CfdiResponse ) response2.body();
				if ( cfdiResponse != null && cfdiResponse.getData() != null ) {
					DatosFiscalesPresenter presenter = this.presenter;
					List<CfdiResponse.CfdiOption> usoCfdiList       = cfdiResponse.getData().getUsoCfdi();
					List<CfdiResponse.CfdiOption> regimenFiscalList = cfdiResponse.getData().getRegimenFiscal();
					Context                       ctx               = presenter.context;
					IncDatosFiscalesBinding       bind              = presenter.binding;
					ArrayList<CfdiResponse.CfdiOption> arrayList        = presenter.regimen;
					ArrayList<CfdiResponse.CfdiOption> arrayList2       = presenter.usoCfdi;
					// Each list is replaced only when the response has entries, so an empty or
					// missing list keeps the earlier options. The presenter list and the adapter
					// strings are built in the same order, so a dropdown position matches the
					// option at the same index.
					if ( usoCfdiList != null && !usoCfdiList.isEmpty() ) {
						arrayList2.clear();
						arrayList2.addAll( usoCfdiList );
						
						ArrayList<String> adapterList = new ArrayList<>();
						for ( CfdiResponse.CfdiOption cfdiOption : arrayList2 ) {
							adapterList.add( cfdiOption.getText() );
						}
						bind.dropdownUsoCfdi.setAdapter(new ArrayAdapter<>( ctx, R.layout.catalogue_item, adapterList) );
						
					}
					if ( regimenFiscalList != null && !regimenFiscalList.isEmpty() ) {
						arrayList.clear();
						arrayList.addAll( regimenFiscalList );
						
						ArrayList<String> adapterList = new ArrayList<>();
						for ( CfdiResponse.CfdiOption cfdiOption : arrayList ) {
							adapterList.add( cfdiOption.getText() );
						}
						bind.dropdownRegimenFiscal.setAdapter(new ArrayAdapter<>( ctx, R.layout.catalogue_item, adapterList) );
						
					}
				}
				// In this success path the state catalog is requested whether or not the SAT
				// response had data, so the two requests run one after the other.
				final ApiCall< CatalogoEstadosResponse > call;
				final VtexStoreService service = ( VtexStoreService ) AppConfig.getInstance().service;
				call = service.getStates( SessionManager.getInstance().apiKey, SessionManager.getInstance().token,"cyvabex" );
				getContext();
				ApiCallUtil.enqueue( call, "mainAPI", "getCatalogoEstados", this );
				break;
			case "facturarCompra":
				setLoading( false );
				// dismissAllowingStateLoss closes the dialog even after the host has saved its
				// state. The listener is notified after the dismissal.
				dismissAllowingStateLoss();
				if ( listener != null ) {
					listener.onInvoiceFinished();
				}
				break;
			// No setLoading call here, because loading already ended when the SAT catalog response
			// arrived.
			case "getCatalogoEstados":
				CatalogoEstadosResponse catalogoEstadosResponse = ( CatalogoEstadosResponse ) response2.body();
				if ( catalogoEstadosResponse != null ) {
					DatosFiscalesPresenter presenter = this.presenter;
					List<CatalogoEstadosResponse.ViewState> estado    = catalogoEstadosResponse.getStates();
					ArrayList<CatalogoEstadosResponse.ViewState>          arrayList     = presenter.estados;
					if ( estado != null && !estado.isEmpty() ) {
						arrayList.clear();
						arrayList.addAll( estado );
						
						ArrayList<String> adapterList = new ArrayList<>();
						for ( CatalogoEstadosResponse.ViewState viewState : arrayList ) {
							adapterList.add( viewState.getName() );
						}
						// Only the display names are sorted; presenter.estados keeps the order of
						// the response.
						Collections.sort( adapterList );
						presenter.binding.dropdownEstado.setAdapter(new ArrayAdapter<>( presenter.context, R.layout.catalogue_item, adapterList) );
						
					}
				}
				break;
		}
	}

	@Override
	public void error( @NonNull String product, @NonNull String tag, @Nullable Object failure, @NonNull String error ) {
		// error and failure behave the same way: they clear loading and show a message chosen by
		// the request tag.
		setLoading( false );
		showError( tag );
	}

	@Override
	public void failure( @NonNull String product, @NonNull String tag, @NonNull String error ) {
		setLoading( false );
		showError( tag );
	}

	/**
	 * Does nothing once the view is gone. While loading, the progress bar shows, the form dims to
	 * 40% opacity, saving is disabled and the dialog cannot be cancelled; passing false reverses
	 * all four.
	 */
	public void setLoading( boolean isLoading ) {
		if ( binding == null ) {
			return;
		}
		( ( ProgressBar ) binding.progress ).setVisibility( isLoading ? View.VISIBLE : View.GONE );
		( ( NestedScrollView ) binding.nsvDatos ).setAlpha( isLoading ? 0.4f : 1f );
		( ( Button ) binding.btnGuardar ).setEnabled( !isLoading );
		
		setCancelable( !isLoading );
	}
	
	public void showError( String tag ) {
		try {
			String errorTxt;
			
			// Only the "facturarCompra" tag gets the tax-data message; any other tag, including
			// both catalog requests, gets the catalog message.
			if ( "facturarCompra".equals( tag ) ) {
				errorTxt = getString( R.string.txt_error_datos_fiscales );
			} else {
				errorTxt = getString( R.string.txt_error_catalogos_sat );
			}
			ToastHelper.make( R.style.mytoast_error, getActivity(), errorTxt ).show();
		} catch ( Exception e ) {
			e.toString();
		}
	}
	
	/**
	 * Implemented by the hosting parent fragment or activity to learn that the invoice request
	 * succeeded.
	 */
	public interface OnInvoiceListener {
		void onInvoiceFinished();
	}
}
