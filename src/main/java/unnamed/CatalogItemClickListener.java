package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A pick from one of the fiscal form's catalogue dropdowns: 0 the CFDI use, 1 the tax regime
 * (both listed in the presenter's order), 2 the state (listed by name in alphabetical order, so
 * it is found by the name picked).
 */
public final class CatalogItemClickListener implements AdapterView.OnItemClickListener {

    public final DatosFiscalesPresenter presenter;
    public final int kind;

    public CatalogItemClickListener(DatosFiscalesPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                presenter.usageOption = presenter.usoCfdi.get(position);
                presenter.clearError(presenter.binding.dropdownUsoCfdi);
                return;
            case 1:
                presenter.regimeOption = presenter.regimen.get(position);
                presenter.clearError(presenter.binding.dropdownRegimenFiscal);
                return;
            default:
                Object name = parent.getItemAtPosition(position);
                for (CatalogoEstadosResponse.ViewState state : presenter.estados) {
                    if (state.getName() != null && state.getName().equals(name)) {
                        presenter.stateOption = state;
                    }
                }
                presenter.clearError(presenter.binding.dropdownEstado);
        }
    }
}
