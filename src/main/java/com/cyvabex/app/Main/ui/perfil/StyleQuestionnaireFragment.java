package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.ck.R;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import unnamed.AnswerStore;
import unnamed.ApiCallUtil;
import unnamed.ApiCallback;
import retrofit2.Response;
import unnamed.AppConfig;
import unnamed.EcommerceTracker;
import unnamed.ErrorResult;
import unnamed.RecyclerAdapter;
import unnamed.StyleQuestionnaireClickListener;
import unnamed.StyleQuiz;
import unnamed.StyleQuizResponse;
import unnamed.VtexStoreService;
import unnamed.ProductModel;

// Clase StyleQuestionnaireFragment extiende Fragment
// Esta clase es la implementación de un fragmento que muestra un cuestionario de estilo
// Implementa varias interfaces para manejar diferentes eventos y funcionalidades
public class StyleQuestionnaireFragment extends Fragment
  implements ApiCallback, CardStackListener {

  // Variables de la clase
  public NavigationActivity navigation;
  public EcommerceTracker analytics;
  public ConstraintLayout topNavigationBar;
  public TextView descriptionText;
  public TextView finalMessageText;
  public Button goBackButton;
  public StyleQuiz styleQuiz;
  public CardStackView cardStackView;
  public CardStackLayoutManager cardStackManager;
  public AnswerStore answerStore;
  public ProductModel selectedPiece;
  public Boolean lastAnswer;

  // Método que se llama cuando el fragmento es creado
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // Obtener los argumentos del fragmento
      getArguments().getString("param1");
      getArguments().getString("param2");
    }
  }

  // Método para crear la vista del fragmento
  // Aquí se infla el layout y se inicializan todas las vistas
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflar el layout del fragmento
    View v = inflater.inflate(R.layout.fragment_style_questionnaire, container, false);
    
    // Inicializar componentes
    navigation = (NavigationActivity) getActivity();
    // Analytics is built before the quiz request is sent, because error() reports every failed
    // call through it.
    analytics = new EcommerceTracker(requireContext());

    // Configurar la barra de navegación superior
    topNavigationBar = v.findViewById(R.id.top_navigation_bar);
    TextView topNavigationBarTitle = v.findViewById(R.id.top_navigation_bar_title);
    topNavigationBarTitle.setText("Cuestionario de Estilo");

    // Inicializar el almacén de respuestas
    answerStore = new AnswerStore();

    // Inicializar vistas
    finalMessageText = v.findViewById(R.id.text_final_message);
    descriptionText = v.findViewById(R.id.text_description);
    goBackButton = v.findViewById(R.id.button_go_back);
    cardStackView = v.findViewById(R.id.card_stack_view);
    
    // Configurar el CardStackLayoutManager
    cardStackManager = new CardStackLayoutManager(getContext(), this);
    
    CardStackLayoutManager cardStackSettings = cardStackManager;
    // Only one card is visible at a time, so the card that last appeared is the one the user is
    // answering.
    cardStackSettings.setVisibleCount(1);
    cardStackSettings.setSwipeThreshold(1f);
    cardStackSettings.setCanScrollHorizontal(true);
    cardStackSettings.setCanScrollVertical(false);
    cardStackSettings.setStackFrom(StackFrom.None);
    
    cardStackView.setLayoutManager(cardStackManager);
    // bringToFront raises the stack above its siblings in the layout, and requestLayout makes the
    // new drawing order take effect.
    cardStackView.bringToFront(); // Traer la vista al frente
    cardStackView.requestLayout(); // Solicitar un nuevo diseño
    
    // Configurar el mensaje final con el nombre del usuario actual
    String nombreUsuario = BaseActivity.analytics.user.getFirstName();
    // The name comes from the session, so a current user must exist before this screen is created.
    // The same user's ID is also sent with the quiz request.
    finalMessageText.setText("¡Gracias, " + nombreUsuario + "!");

    // Configurar listeners de clics
    goBackButton.setOnClickListener(new StyleQuestionnaireClickListener(this, 0));
    topNavigationBar.setOnClickListener(new StyleQuestionnaireClickListener(this, 1));

    // Obtener los datos del cuestionario desde la API
    ApiCallUtil.enqueue(
      ((VtexStoreService) AppConfig.getInstance().service)
        .getStyle(BaseActivity.analytics.apiKey, BaseActivity.analytics.token, "cyvabex", BaseActivity.analytics.user.getId()),
      "mainAPI",
      "getStyleQuiz",
      this
    );

    return v;
  }

  // Método para manejar éxito en las llamadas a la API
  @Override
  public final void success(String requestName, String requestCode, Object obj) {
    Response response2 = (Response) obj;
    Object body = response2.body();
    switch (requestCode) {
      case "getStyleQuiz":
        StyleQuizResponse styleQuizResponse = (StyleQuizResponse) body;

        // Only the first quiz in the response is used. If the list is empty, the stack is hidden
        // and the description cleared, but the thanks text and back button still show so the
        // screen can be left.
        if (!styleQuizResponse.getQuizzes().isEmpty()) {
          // Tomar el primer cuestionario de la lista
          styleQuiz = styleQuizResponse.getQuizzes().get(0);

          // Actualizar el ID del cuestionario en el almacén de respuestas
          answerStore.setQuizId(styleQuiz.getId());
          // Quiz and user IDs are set on the store before any card can be swiped, because the
          // whole store is sent once the last card is answered.
          answerStore.setUserId(BaseActivity.analytics.user.getId());

          // Crear y configurar el adaptador para la pila de tarjetas
          RecyclerAdapter cardStackAdapter = new RecyclerAdapter(
            styleQuiz.getPieces(),
            getContext(),
            this,
            6
          );
          
          // The adapter is attached only after styleQuiz is stored, since onCardAppeared indexes
          // into its piece list by position.
          cardStackView.setAdapter(cardStackAdapter);
          cardStackView.setVisibility(View.VISIBLE);
          
          descriptionText.setText("Selecciona las piezas que más representen tu estilo");
          descriptionText.setVisibility(View.VISIBLE);
          finalMessageText.setVisibility(View.VISIBLE);
          goBackButton.setVisibility(View.VISIBLE);
        } else {
          // Manejar el caso de que no haya cuestionarios disponibles
          cardStackView.setVisibility(View.GONE);
          descriptionText.setText("");
          descriptionText.setVisibility(View.VISIBLE);
          finalMessageText.setVisibility(View.VISIBLE);
          goBackButton.setVisibility(View.VISIBLE);
        }
        break;
      case "saveStyleQuiz":
        // The save result needs no UI work here; the card stack was already hidden on the last
        // swipe.
        ErrorResult genericResponse = (ErrorResult) body;
        break;
    }
  }

  // Método para manejar fallos en las llamadas a la API
  @Override
  public final void failure(String requestName, String requestCode, String message) {
    analytics.trackError(message, "Cuestionario de Estilo");
  }

  // Método para manejar errores en las llamadas a la API
  @Override
  public final void error(String requestName, String requestCode, Object obj, String message) {
    // Errors are only tracked, under this screen's name; nothing is shown to the user.
    analytics.trackError(message, "Cuestionario de Estilo");
  }

  // Método que se llama cuando una tarjeta aparece en la pila
  @Override
  public final void onCardAppeared(View view, int position) {
    // Actualizar la pieza seleccionada cuando una tarjeta aparece
    this.selectedPiece = styleQuiz.getPieces().get(position);
  }

  // The card stack's other events need nothing here: a card is answered only when it is swiped.
  @Override
  public final void onCardDragging(Direction direction, float ratio) {
  }

  @Override
  public final void onCardRewound() {
  }

  @Override
  public final void onCardCanceled() {
  }

  @Override
  public final void onCardDisappeared(View view, int position) {
  }

  // Método que se llama cuando una tarjeta es deslizada
  @Override
  public final void onCardSwiped(Direction direction) {
    // Determinar la dirección del deslizamiento y guardar la última respuesta
    if (direction == Direction.Right) {
      // Only Right and Left set an answer. Any other direction keeps the answer from the previous
      // swipe.
      lastAnswer = true;
    }
    if (direction == Direction.Left) {
      lastAnswer = false;
    }

    // Actualizar el modelo de la pieza con la respuesta
    selectedPiece.setIsLike(lastAnswer);

    // Guardar la respuesta en el almacén
    answerStore.saveAnswer(selectedPiece);
    
    // Mostrar un toast de éxito si la respuesta fue "me gusta"
    if (lastAnswer) {
      // The toast appears only for a liked piece; a dislike is saved silently.
      navigation.showSuccessToast("💙");
    }

    // Comprobar si hemos llegado al final del cuestionario
    if (cardStackManager.getTopPosition() == styleQuiz.getPieces().size()) {
      // The top position equals the piece count only after the last card is swiped. For example,
      // with 5 pieces it reaches 5 after the fifth swipe; the stack is then hidden and the full
      // answer store is sent once.
      cardStackView.setVisibility(View.GONE);
      
      // Enviar las respuestas al servidor
      ApiCallUtil.enqueue(
        ((VtexStoreService) AppConfig.getInstance().service)
          .saveStyle(BaseActivity.analytics.apiKey, BaseActivity.analytics.token, "cyvabex", answerStore),
        "mainAPI",
        "saveStyleQuiz",
        this
      );
    }
  }

  // Método para animar el deslizamiento de una tarjeta
  public final void animateCardSwipe(ProductModel piece) {
    // The direction follows the piece's stored like state: right when it exists, left otherwise.
    // The animation is set on the manager before the scroll below so the card leaves with it.
    SwipeAnimationSetting swipeAnimation;
    if (Boolean.TRUE.equals(piece.getIsLike())) {
      // Animación de deslizamiento a la derecha
      swipeAnimation = new SwipeAnimationSetting.Builder().setDirection(Direction.Right).setDuration(200).setInterpolator(new AccelerateInterpolator()).build();
    } else {
      // Animación de deslizamiento a la izquierda
      swipeAnimation = new SwipeAnimationSetting.Builder().setDirection(Direction.Left).setDuration(200).setInterpolator(new AccelerateInterpolator()).build();
    }
    
    // Aplicar la animación y solicitar el deslizamiento de la tarjeta
    cardStackManager.setSwipeAnimationSetting(swipeAnimation);
    
    // Obtener la posición actual
    RecyclerView rv = cardStackView;
    // The layout manager set in onCreateView is a CardStackLayoutManager, so this passes once the
    // view exists. The target is one past the current top; for example, a top of 2 gives 3.
    if (rv.getLayoutManager() instanceof CardStackLayoutManager) {
      // Calcular la posición de la siguiente tarjeta
      int position = ((CardStackLayoutManager) rv.getLayoutManager()).getTopPosition() + 1;
      
      // Desplazar a la siguiente tarjeta
      rv.smoothScrollToPosition(position);
    }
  }
}
